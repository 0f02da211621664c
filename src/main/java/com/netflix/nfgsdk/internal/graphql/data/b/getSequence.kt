/*
 * Declares NGPLeaderboard_NotFoundError, an NGPLeaderboard_Outcome union member;
 * JSONException.ParseError() returns that same instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

object getSequence {
    object JSONException {
        fun ParseError() = type
    }

    val type: ObjectType = ObjectType(
        name = "NGPLeaderboard_NotFoundError"
    )
}
