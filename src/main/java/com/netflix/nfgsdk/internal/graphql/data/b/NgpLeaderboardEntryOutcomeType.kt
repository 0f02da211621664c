package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.UnionType

/**
 * A union value is exactly one member: the leaderboard entry or the entry-not-found error.
 */
object NgpLeaderboardEntryOutcomeType {
    val type: UnionType = UnionType(
        name = "NGPLeaderboard_EntryOutcome",
        NgpLeaderboardEntryType.type, NgpLeaderboardEntryNotFoundErrorType.type
    )
}
