/*
 * Fetches an entry for one named leaderboard and turns the GraphQL response into a
 * LeaderboardEntryResult with a status. AuthFailureError builds the query from leaderboardName,
 * sends it through the client reached from userAgent, reads the data with dataAssertNoErrors and
 * passes it to toEntryResult. The mapping switches first on the outer typename, then on the
 * typename of the nested node. Only a recognised node with a non-null entry yields
 * LeaderboardStatus.OK.
 */
package com.netflix.nfgsdk.internal.leaderboard.e

import com.apollographql.apollo3.exception.ApolloException
import com.netflix.android.api.leaderboard.LeaderboardStatus
import com.netflix.android.api.leaderboard.Leaderboards
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.b.Platform
import com.netflix.nfgsdk.internal.graphql.data.b.getCurrentTimeInMs
import com.netflix.nfgsdk.internal.graphql.data.b.getLoggingSchema
import com.netflix.nfgsdk.internal.graphql.data.b.getSequence

/**
 * Nothing is cached between calls; each AuthFailureError call sends a new request.
 */
class CurrentPlayerEntryFetcher(
    private val leaderboardName: String,
    private val userAgent: UserAgent
) {

    /**
     * Tag for each log line written while mapping a response.
     */
    private val requestName = "nf_leaderboard_RequestCurrentPlayerEntry"

    /**
     * Suspends until the response arrives; the result depends only on leaderboardName and the
     * returned data.
     */
    suspend fun AuthFailureError(): Leaderboards.LeaderboardEntryResult {
        val response = userAgent.ParseError().ParseError(
            com.netflix.nfgsdk.internal.graphql.data.NetworkError(leaderboardName)
        )
        return toEntryResult(response.dataAssertNoErrors.JSONException())
    }

    // Maps the response union types to an entry result and status
    private fun toEntryResult(data: com.netflix.nfgsdk.internal.graphql.data.NetworkError.NetworkError?): Leaderboards.LeaderboardEntryResult {
        try {
            // A null data gives a null typename, which matches no name and falls to the else
            // branch, returning ERROR_UNKNOWN.
            when (data?.ParseError()) {
                getCurrentTimeInMs.JSONException.JSONException().name -> {
                    val node = data?.NetworkError()?.NoConnectionError()
                    // The nested node's typename decides between a filled entry,
                    // ERROR_ENTRY_NOT_FOUND and ERROR_UNKNOWN.
                    when (node?.NoConnectionError()) {
                        Platform.JSONException.ParseError().name -> {
                            val entry = node?.NetworkError()
                            // Even with a matching typename, a missing entry object is reported as
                            // ERROR_UNKNOWN rather than OK.
                            return if (entry != null) {
                                // The third field goes through firstAsLong, and the last is read
                                // through safe calls, so it may be null while the status is still
                                // OK.
                                Leaderboards.LeaderboardEntryResult(
                                    com.netflix.nfgsdk.internal.leaderboard.c.LeaderboardEntryImpl(
                                        entry.JSONException(),
                                        entry.NetworkError(),
                                        LeaderboardUtils.ErrorMapper.firstAsLong(entry.AuthFailureError()),
                                        entry.NoConnectionError().ParseError().JSONException(),
                                        entry.NoConnectionError().ParseError().NetworkError()?.NetworkError()?.AuthFailureError(),
                                    ),
                                    LeaderboardStatus.OK
                                )
                            } else {
                                Leaderboards.LeaderboardEntryResult(null, LeaderboardStatus.ERROR_UNKNOWN)
                            }
                        }
                        getLoggingSchema.ParseError.ParseError().name -> {
                            return Leaderboards.LeaderboardEntryResult(null,
                                LeaderboardStatus.ERROR_ENTRY_NOT_FOUND)
                        }
                        else -> {
                            // Unrecognised node types are logged with their typename before
                            // ERROR_UNKNOWN is returned.
                            Log.JSONException(requestName, "Unknown typename: ${node?.NoConnectionError()}")
                            return Leaderboards.LeaderboardEntryResult(null, LeaderboardStatus.ERROR_UNKNOWN)
                        }
                    }
                }
                getSequence.JSONException.ParseError().name -> {
                    return Leaderboards.LeaderboardEntryResult(null,
                        LeaderboardStatus.ERROR_UNKNOWN_LEADERBOARD)
                }
                else -> {
                    Log.JSONException(requestName, "Unknown typename: ${data?.ParseError()}")
                    return Leaderboards.LeaderboardEntryResult(null,
                        LeaderboardStatus.ERROR_UNKNOWN)
                }
            }
        } catch (ex: ApolloException) {
            // Any ApolloException thrown inside this mapping is logged with its message and
            // reported as ERROR_INTERNAL instead of propagating.
            Log.JSONException(requestName, "ApolloException ${ex.localizedMessage}")
            return Leaderboards.LeaderboardEntryResult(null, LeaderboardStatus.ERROR_INTERNAL)
        }
    }
}
