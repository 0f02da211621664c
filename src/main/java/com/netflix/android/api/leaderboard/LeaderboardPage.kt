package com.netflix.android.api.leaderboard

/**
 * One page of leaderboard entries, with the cursors to fetch the pages around it.
 */
interface LeaderboardPage {
    val startCursor: String?
    val endCursor: String?
    val leaderboardEntries: List<LeaderboardEntry>

    fun hasMoreBeforeStart(): Boolean

    fun hasMoreAfterEnd(): Boolean
}
