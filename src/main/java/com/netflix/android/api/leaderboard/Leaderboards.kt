/*
 * Declares a callback-based contract for querying named leaderboards: the current player's entry,
 * a page of top entries, a page around the current player, further pages from a cursor, and
 * summary info. No query returns a value; each passes its result to a one-method callback. The
 * three entry-list queries share LeaderboardEntriesCallback, so one handler can serve both the
 * first page and later pages. Each result holds a nullable payload next to a LeaderboardStatus
 * and, unlike the cloud save results, has no error text.
 */
package com.netflix.android.api.leaderboard

import com.netflix.android.api.common.FetchDirection

interface Leaderboards {
    public abstract fun getCurrentPlayerEntry(leaderboardName: kotlin.String, entryCallback: com.netflix.android.api.leaderboard.Leaderboards.LeaderboardEntryCallback)
    public abstract fun getEntriesAroundCurrentPlayer(leaderboardName: kotlin.String, maxEntries: kotlin.Int, callback: com.netflix.android.api.leaderboard.Leaderboards.LeaderboardEntriesCallback)
    public abstract fun getLeaderboardInfo(leaderboardName: kotlin.String, callback: com.netflix.android.api.leaderboard.Leaderboards.LeaderboardInfoCallback)
    /**
     * cursor marks the entry to page from. BEFORE fetches logically higher-ranked entries and
     * AFTER fetches lower-ranked ones, whatever order the screen shows them in.
     */
    public abstract fun getMoreEntries(leaderboardName: kotlin.String, cursor: kotlin.String, maxEntries: kotlin.Int, direction: FetchDirection, callback: com.netflix.android.api.leaderboard.Leaderboards.LeaderboardEntriesCallback)
    public abstract fun getTopEntries(leaderboardName: kotlin.String, maxEntries: kotlin.Int, callback: com.netflix.android.api.leaderboard.Leaderboards.LeaderboardEntriesCallback)

    /**
     * page, leaderboardEntry and info are all nullable across the three result types, so a handler
     * has to allow for a missing payload whatever the status.
     */
    public class LeaderboardEntriesResult(
        @JvmField public val page: com.netflix.android.api.leaderboard.LeaderboardPage?,
        status: com.netflix.android.api.leaderboard.LeaderboardStatus
    ) : com.netflix.android.api.leaderboard.Leaderboards.CallbackResult(status)

    public abstract interface LeaderboardEntriesCallback {
        public abstract fun onResult(leaderboardEntriesResult: com.netflix.android.api.leaderboard.Leaderboards.LeaderboardEntriesResult)
    }

    public class LeaderboardEntryResult(
        @JvmField public val leaderboardEntry: com.netflix.android.api.leaderboard.LeaderboardEntry?,
        status: com.netflix.android.api.leaderboard.LeaderboardStatus
    ) : com.netflix.android.api.leaderboard.Leaderboards.CallbackResult(status)

    public abstract interface LeaderboardEntryCallback {
        public abstract fun onResult(leaderboardEntryResult: com.netflix.android.api.leaderboard.Leaderboards.LeaderboardEntryResult)
    }

    public class LeaderboardInfoResult(
        @JvmField public val info: com.netflix.android.api.leaderboard.LeaderboardInfo?,
        status: com.netflix.android.api.leaderboard.LeaderboardStatus
    ) : com.netflix.android.api.leaderboard.Leaderboards.CallbackResult(status)

    public abstract interface LeaderboardInfoCallback {
        public abstract fun onResult(leaderboardInfoResult: com.netflix.android.api.leaderboard.Leaderboards.LeaderboardInfoResult)
    }

    public abstract class CallbackResult(
        @JvmField public val status: com.netflix.android.api.leaderboard.LeaderboardStatus
    )
}
