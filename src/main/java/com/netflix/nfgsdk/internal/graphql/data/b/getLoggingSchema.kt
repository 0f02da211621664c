/*
 * Declares the NGPLeaderboard_EntryNotFoundError object type, an NGPLeaderboard_EntryOutcome
 * member; ParseError.ParseError() returns it.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

object getLoggingSchema {
    object ParseError {
        fun ParseError() = type
    }

    val type: ObjectType = ObjectType(
        name = "NGPLeaderboard_EntryNotFoundError"
    )
}
