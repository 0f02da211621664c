/*
 * Looks up one aggregated stat by name and turns the outcome into a Stats.AggregatedStatResult
 * carrying a StatsStatus. The query is sent through userAgent inside runBlocking, so fetch blocks
 * the calling thread until the answer or an exception arrives. A status string read from the
 * response is matched against enum constant names to choose OK, unknown stat, value not found or
 * unknown. An ApolloException becomes ERROR_NETWORK for network failures, ERROR_UNAVAILABLE when
 * the response holds an error whose errorType extension is "UNAVAILABLE", and ERROR_UNKNOWN
 * otherwise.
 */
package com.netflix.nfgsdk.internal.stats.d

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.android.api.stats.AggregatedStat
import com.netflix.android.api.stats.Stats
import com.netflix.android.api.stats.StatsStatus
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.AuthFailureError
import com.netflix.nfgsdk.internal.graphql.data.b.OsVersion
import com.netflix.nfgsdk.internal.graphql.data.b.Severed
import com.netflix.nfgsdk.internal.graphql.data.b.TimeZone
import com.netflix.nfgsdk.internal.stats.NoConnectionError
import kotlinx.coroutines.runBlocking

/**
 * Fetches aggregated stats through a GraphQL query.
 *
 * @property userAgent Used to query graph-ql for stat.
 */
internal class AggregatedStatFetcher(val userAgent: UserAgent) {

    /**
     * Query graph-ql for stat with [statName].
     */
    fun fetch(statName: String): Stats.AggregatedStatResult = runBlocking {
        // Declared outside the try so the catch block can still read the errors of a response that
        // arrived but failed.
        var response: ApolloResponse<AuthFailureError.JSONException>? = null
        try {
            val query = AuthFailureError(statName)
            response = userAgent.ParseError().ParseError(query)

            // dataAssertNoErrors throws an ApolloException when the response has errors, so
            // control then moves to the catch with response already set.
            val stat = response.dataAssertNoErrors.ParseError()
            // When stat is null, statStatus is null, matches no branch and ends in ERROR_UNKNOWN.
            val statStatus = stat?.JSONException()
            when (statStatus) {
                // The status string is compared with the enum constant's name, so a status must
                // match that name exactly.
                Severed.NoConnectionError.NetworkError().name -> {
                    // stat is non-null here, because the status that matched was read from it.
                    val aggregateStat = stat!!.NoConnectionError().NetworkError()
                    // Any numeric type is accepted and later cut to a Long by toLong, so a value
                    // of 3.7 becomes 3.
                    val value = aggregateStat?.ParseError() as Number
                    return@runBlocking NoConnectionError.JSONException(
                        StatsStatus.OK,
                        AggregatedStat(
                            aggregateStat!!.NoConnectionError(),
                            value.toLong(),
                        ),
                    )
                }
                TimeZone.AuthFailureError.NetworkError().name -> {
                    return@runBlocking NoConnectionError.JSONException(
                        StatsStatus.ERROR_UNKNOWN_STAT
                    )
                }
                OsVersion.AuthFailureError.NoConnectionError().name -> {
                    return@runBlocking NoConnectionError.JSONException(
                        StatsStatus.ERROR_STAT_VALUE_NOT_FOUND
                    )
                }
                else -> {
                    return@runBlocking NoConnectionError.JSONException(
                        StatsStatus.ERROR_UNKNOWN,
                    )
                }
            }
        } catch (e: ApolloException) {
            // Network failures are checked first, so they never reach the error-list check below.
            if (e is ApolloNetworkException) {
                return@runBlocking NoConnectionError.JSONException(
                    StatsStatus.ERROR_NETWORK,
                )
            }
            // Below sequence only applies to Apollo Exceptions that aren't [ApolloNetworkException].
            if (response != null && response.hasErrors())
            {
                // The first error tagged "UNAVAILABLE" is enough to choose the status.
                val authorizationError =
                    response.errors?.find { error ->
                        error.extensions?.get("errorType") == "UNAVAILABLE"
                    }
                if (authorizationError != null) {
                    return@runBlocking NoConnectionError.JSONException(
                        StatsStatus.ERROR_UNAVAILABLE,
                    )
                }
            }
            // Reached for non-network failures when no error carries the "UNAVAILABLE" tag, or
            // when no response arrived.
            return@runBlocking NoConnectionError.JSONException(
                StatsStatus.ERROR_UNKNOWN,
            )
        }
    }
}
