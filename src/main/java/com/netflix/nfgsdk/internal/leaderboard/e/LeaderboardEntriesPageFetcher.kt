/*
 * Fetches one page of entries for a named leaderboard, starting from a cursor and limited by
 * maxEntries, and returns it as a LeaderboardEntriesResult. AuthFailureError picks one of two
 * queries by direction. Each private fetch sends its request through the client reached from
 * userAgent and hands two pieces of the data to LeaderboardUtils.ErrorMapper.fromTimeout, which
 * builds the page result that both paths share.
 */
package com.netflix.nfgsdk.internal.leaderboard.e

import com.netflix.android.api.common.FetchDirection
import com.netflix.android.api.leaderboard.Leaderboards
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.Request

class LeaderboardEntriesPageFetcher(
    private val leaderboardName: String,
    private val cursor: String,
    private val maxEntries: Int,
    private val direction: FetchDirection,
    private val userAgent: UserAgent
) {
    suspend fun AuthFailureError(): Leaderboards.LeaderboardEntriesResult {
        // Entries after the cursor use one query, every other direction uses the other
        val result = when (direction) {
            FetchDirection.AFTER -> fetchAfter()
            else -> fetchBefore()
        }
        // The page result's ParseError() and NoConnectionError() become the first and second
        // arguments of the public result.
        return Leaderboards.LeaderboardEntriesResult(result.ParseError(), result.NoConnectionError())
    }

    private suspend fun fetchAfter(): com.netflix.nfgsdk.internal.leaderboard.c.LeaderboardPageResult {
        val response = userAgent.ParseError().ParseError(Request(leaderboardName, maxEntries, cursor))
        // Both arguments use safe calls, so a missing part of the data reaches fromTimeout as
        // null.
        return LeaderboardUtils.ErrorMapper.fromTimeout(
                response.dataAssertNoErrors.JSONException()?.AuthFailureError(),
                response.dataAssertNoErrors.JSONException()?.NetworkError()?.JSONException()?.NoConnectionError())
    }

    private suspend fun fetchBefore(): com.netflix.nfgsdk.internal.leaderboard.c.LeaderboardPageResult {
        // Takes the same three arguments as fetchAfter, but uses a different request type and a
        // different path into the data.
        val response = userAgent.ParseError().ParseError(
            Request.ResourceLocationType(leaderboardName, maxEntries, cursor))
        return LeaderboardUtils.ErrorMapper.fromTimeout(
                response.dataAssertNoErrors.AuthFailureError()?.NoConnectionError(),
                response.dataAssertNoErrors.AuthFailureError()?.ParseError()?.JSONException()?.AuthFailureError()
        )
    }
}
