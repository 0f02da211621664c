/*
 * Keeps one CustomScalarType mapping String to kotlin.String; the compiled selections here use it
 * for their String fields.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.CustomScalarType

/**
 * The built-in String scalar.
 */
class canSendEvent {
  companion object JSONException {
    private val type: CustomScalarType = CustomScalarType("String", "kotlin.String")

    fun AuthFailureError(): CustomScalarType = type
  }
}
