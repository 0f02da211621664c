/*
 * Defines the Apollo ObjectType for Account, declared as implementing the type that
 * UiLocale.ParseError.NoConnectionError() returns, and returns that one instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class NoConnectionError {
  companion object JSONException {
    private val type: ObjectType = ObjectType("Account",
        implements = listOf(UiLocale.ParseError.NoConnectionError()))

    fun NoConnectionError(): ObjectType = type
  }
}
