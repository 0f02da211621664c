/*
 * Declares the NGPLeaderboard_Outcome union typing the ngpLeaderboard field, with
 * NGPLeaderboard_NotFoundError among its members; ParseError.ParseError() returns it.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.UnionType

object getLoggingSource {
    object ParseError {
        fun ParseError() = type
    }

    val type: UnionType = UnionType(
        name = "NGPLeaderboard_Outcome",
        getCurrentTimeInMs.JSONException.JSONException(), getSequence.type
    )
}
