/*
 * Defines the ObjectType NGPPublicUserLookupError, declared as implementing the type that
 * send.JSONException.JSONException() returns, and hands out that one instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class ProfileSettings {
  companion object ParseError {
    private val type: ObjectType = ObjectType("NGPPublicUserLookupError",
        implements = listOf(send.JSONException.JSONException()))

    fun ParseError(): ObjectType = type
  }
}
