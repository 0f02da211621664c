/*
 * Exposes one page of leaderboard entries with its cursors; the private paging flags surface only
 * through hasMoreBeforeStart, from hasPreviousPage, and hasMoreAfterEnd, from hasNextPage.
 */
package com.netflix.nfgsdk.internal.leaderboard.c

import com.netflix.android.api.leaderboard.LeaderboardEntry
import com.netflix.android.api.leaderboard.LeaderboardPage

internal data class LeaderboardPageImpl(
    override val startCursor: String?,
    override val endCursor: String?,
    private val hasNextPage: Boolean,
    private val hasPreviousPage: Boolean,
    override val leaderboardEntries: List<LeaderboardEntry>
) : LeaderboardPage {
    override fun hasMoreBeforeStart() = hasPreviousPage

    override fun hasMoreAfterEnd() = hasNextPage
}
