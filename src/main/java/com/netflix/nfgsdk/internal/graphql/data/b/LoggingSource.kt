/*
 * Declares the NGPPublicUser object type, implementing the same interface as NGPAuthenticatedUser
 * in Logger.State.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

public class LoggingSource {
  public companion object JSONException {
    fun NoConnectionError() = ngpPublicUser
    public val ngpPublicUser: ObjectType = ObjectType("NGPPublicUser",
        implements = listOf(UiLocale.ParseError.NoConnectionError()))
  }
}
