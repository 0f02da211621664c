/*
 * Declares NGPLeaderboard_EntriesConnection, the type of topEntries and moreEntries;
 * AuthFailureError.ParseError() returns it.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

object getPlatform {
    object AuthFailureError {
        fun ParseError() = type
    }

    val type: ObjectType = ObjectType(
        name = "NGPLeaderboard_EntriesConnection"
    )
}
