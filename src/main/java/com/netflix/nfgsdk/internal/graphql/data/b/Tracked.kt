/*
 * Defines the ObjectType NGPPublicUserNotFoundError, declared as implementing the type that
 * send.JSONException.JSONException() returns, and returns that one instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class Tracked {
  companion object ParseError {
    private val type: ObjectType = ObjectType("NGPPublicUserNotFoundError",
        implements = listOf(send.JSONException.JSONException()))

    fun NetworkError(): ObjectType = type
  }
}
