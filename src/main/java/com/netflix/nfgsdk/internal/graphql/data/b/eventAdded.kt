/*
 * Keeps one CustomScalarType mapping the Boolean scalar to kotlin.Boolean, returned from
 * AuthFailureError().
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.CustomScalarType

/**
 * The built-in Boolean scalar.
 */
class eventAdded {
  companion object NetworkError {
    private val type: CustomScalarType = CustomScalarType("Boolean", "kotlin.Boolean")

    fun AuthFailureError(): CustomScalarType = type
  }
}
