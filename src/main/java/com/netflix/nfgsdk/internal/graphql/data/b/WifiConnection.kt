/*
 * Keeps one ObjectType in the companion and returns that same instance from every
 * AuthFailureError() call.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

/**
 * Schema type Profile.
 */
class WifiConnection {
  companion object NoConnectionError {
    private val type: ObjectType = ObjectType("Profile")

    fun AuthFailureError(): ObjectType = type
  }
}
