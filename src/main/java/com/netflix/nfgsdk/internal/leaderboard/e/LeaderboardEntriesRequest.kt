/*
 * Fetches leaderboard entries the same way as the valueOf-based fetcher, but builds a ServerError
 * query and routes the response through ErrorMapper.fromTimeout. That path maps a success straight
 * to a page, without the inner type check that fromValue performs.
 */
package com.netflix.nfgsdk.internal.leaderboard.e

import com.netflix.android.api.leaderboard.Leaderboards
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.ServerError

class LeaderboardEntriesRequest(
    private val leaderboardName: String,
    private val maxEntries: Int,
    private val userAgent: UserAgent
) {
    suspend fun fetchEntries(): Leaderboards.LeaderboardEntriesResult {
        val query = ServerError(leaderboardName, maxEntries)
        val response = userAgent.ParseError().ParseError(query)

        return with(LeaderboardUtils.ErrorMapper) {
            // Both arguments come from the same dataAssertNoErrors chain, and a null at any step
            // yields null. A null errorTypeName makes dispatch return ERROR_UNKNOWN.
            fromTimeout(
                errorTypeName = response.dataAssertNoErrors.AuthFailureError()?.NoConnectionError(),
                success = response.dataAssertNoErrors.AuthFailureError()?.AuthFailureError()?.AuthFailureError()?.JSONException()
            )
        }.run { Leaderboards.LeaderboardEntriesResult(ParseError(), NoConnectionError()) }
    }

}
