/*
 * Declares the Apollo union NGPPublicUserOutcome with three member object types drawn from
 * LoggingSource, Tracked and ProfileSettings. AuthFailureError.NoConnectionError returns it.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.UnionType

object DeepLinkInput {
    val publicUserOutcome = UnionType(
        name = "NGPPublicUserOutcome",
        LoggingSource.JSONException.NoConnectionError(),
        Tracked.ParseError.NetworkError(),
        ProfileSettings.ParseError.ParseError(),
    )

    object AuthFailureError {
        fun NoConnectionError() = DeepLinkInput.publicUserOutcome
    }
}
