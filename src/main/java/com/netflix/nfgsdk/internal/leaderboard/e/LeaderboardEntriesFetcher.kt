/*
 * Fetches a page of leaderboard entries. It builds a valueOf query from the leaderboard name and
 * entry limit, runs it through the UserAgent, passes the response's type name and result to
 * ErrorMapper.fromValue, and repackages the returned page and status as a
 * LeaderboardEntriesResult.
 */
package com.netflix.nfgsdk.internal.leaderboard.e

import com.netflix.android.api.leaderboard.Leaderboards
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.valueOf

class LeaderboardEntriesFetcher(
    private val leaderboardName: String,
    private val maxEntries: Int,
    private val userAgent: UserAgent
) {

    suspend fun fetchEntries(): Leaderboards.LeaderboardEntriesResult {
        val query = valueOf(leaderboardName, maxEntries)
        val response = userAgent.ParseError().ParseError(query)

        // The with block binds fromValue to the ErrorMapper companion, and run then reads
        // ParseError() and NoConnectionError() from the LeaderboardPageResult it returns.
        return with(LeaderboardUtils.ErrorMapper) {
            fromValue(
                typeName = response.dataAssertNoErrors.ParseError()?.AuthFailureError(),
                result = response.dataAssertNoErrors.ParseError()?.ParseError()?.AuthFailureError()
            )
        }.run {
            Leaderboards.LeaderboardEntriesResult(ParseError(), NoConnectionError())
        }
    }
}
