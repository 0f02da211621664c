/*
 * Requests summary information for one leaderboard by name and turns the GraphQL response into a
 * LeaderboardInfoResult. fetchInfo builds the values query, executes it through the UserAgent, and
 * passes the possibly null payload to the private toInfoResult extension, which picks the status
 * from the response's type name. Unlike the entries fetchers, it does its own mapping instead of
 * going through LeaderboardUtils.
 */
package com.netflix.nfgsdk.internal.leaderboard.e

import com.apollographql.apollo3.exception.ApolloException
import com.netflix.android.api.leaderboard.LeaderboardStatus
import com.netflix.android.api.leaderboard.Leaderboards
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.b.getCurrentTimeInMs
import com.netflix.nfgsdk.internal.graphql.data.b.getSequence
import com.netflix.nfgsdk.internal.graphql.data.values
import com.netflix.nfgsdk.internal.leaderboard.c.LeaderboardInfoImpl

class LeaderboardInfoFetcher(
    private val leaderboardName: String,
    private val userAgent: UserAgent
) {

    private val TAG = "nf_leaderboard_RequestLeaderboardInfo"

    suspend fun fetchInfo(): Leaderboards.LeaderboardInfoResult {
        val query = values(leaderboardName)
        val response = userAgent.ParseError().ParseError(query)

        return response
            .dataAssertNoErrors
            .NoConnectionError()
            .toInfoResult()
    }

    /**
     * A null receiver leaves typeName null, so the else branch logs it and returns ERROR_UNKNOWN.
     */
    private fun values.NetworkError?.toInfoResult(): Leaderboards.LeaderboardInfoResult {
        val typeName = this?.JSONException()
        val info = this?.AuthFailureError()
        val count = info?.NetworkError()

        return try {
            when (typeName) {
                getCurrentTimeInMs.JSONException.JSONException().name -> {
                    // A matching type name without a count still gives ERROR_UNKNOWN rather than
                    // an empty result. When count is non-null, info is non-null too, because count
                    // is read through info, so the !! below holds.
                    if (count != null) {
                        Leaderboards.LeaderboardInfoResult(
                            LeaderboardInfoImpl(info!!.NoConnectionError(), count),
                            LeaderboardStatus.OK
                        )
                    } else {
                        Leaderboards.LeaderboardInfoResult(
                            null,
                            LeaderboardStatus.ERROR_UNKNOWN
                        )
                    }
                }
                getSequence.JSONException.ParseError().name -> {
                    Leaderboards.LeaderboardInfoResult(
                        null,
                        LeaderboardStatus.ERROR_UNKNOWN_LEADERBOARD
                    )
                }
                else -> {
                    Log.JSONException(TAG, "Unknown typename: $typeName")
                    Leaderboards.LeaderboardInfoResult(
                        null,
                        LeaderboardStatus.ERROR_UNKNOWN
                    )
                }
            }
        } catch (e: ApolloException) {
            // Only ApolloException is caught here, and it always maps to ERROR_INTERNAL, with no
            // separate network status as toStatus gives.
            Log.JSONException(TAG, "ApolloException ${e.localizedMessage}")
            Leaderboards.LeaderboardInfoResult(
                null,
                LeaderboardStatus.ERROR_INTERNAL)
        }
    }
}
