/*
 * Declares the NGPLeaderboard_EntryOutcome union, whose members include
 * NGPLeaderboard_EntryNotFoundError; NoConnectionError.NoConnectionError() returns it.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.UnionType

object getLocalLogger {
    object NoConnectionError {
        fun NoConnectionError() = type
    }

    val type: UnionType = UnionType(
        name = "NGPLeaderboard_EntryOutcome",
        Platform.JSONException.ParseError(), getLoggingSchema.type
    )
}
