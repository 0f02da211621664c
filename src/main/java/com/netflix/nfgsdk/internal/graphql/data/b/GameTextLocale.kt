/*
 * Declares the schema's root Query object type, reached through query or JSONException().
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

public class GameTextLocale {
  public companion object NoConnectionError {
    fun JSONException() = query
    public val query: ObjectType = ObjectType("Query")
  }
}
