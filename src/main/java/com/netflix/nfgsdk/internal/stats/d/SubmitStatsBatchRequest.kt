package com.netflix.nfgsdk.internal.stats.d

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.android.api.stats.AggregatedStat
import com.netflix.android.api.stats.Stats
import com.netflix.android.api.stats.StatsStatus
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.b.NetworkConnection
import com.netflix.nfgsdk.internal.graphql.data.b.TestAllocations
import com.netflix.nfgsdk.internal.graphql.data.b.TimeZone
import com.netflix.nfgsdk.internal.graphql.data.b.WiredConnection
import com.netflix.nfgsdk.internal.graphql.data.shouldSample
import com.netflix.nfgsdk.internal.stats.StatsException
import com.netflix.nfgsdk.internal.stats.db.Stat

import kotlinx.coroutines.runBlocking

/**
 * Create a Submit API request with the supplied [Stat] events and return the result or an Exception if the request
 * fails.
 *
 * @param statsList the list of [Stat] events that will be uploaded in a batch and processed by the server.
 *
 * @throws StatsException listing a [StatsStatus] error reason and containing the `cause` that triggered this error
 * and an easy to read `message`. Errors of individual items in `statsList` are not thrown; they are returned as a
 * SubmitStatResult failure for that item.
 */
internal class SubmitStatsBatchRequest(
    private val userAgent: UserAgent,
     private val statsList: List<Stat>,
    private val profileGuid: String?
): SubmitStatWorkflow {
    /**
     * The request is built once, at construction, in statsList order. Results are later matched
     * back to statsList by index.
     */
    private val testAllocations: List<TestAllocations> = statsList.map{TestAllocations(it.NetworkError(), it.JSONException(), it.ParseError())}
    val shouldSampleInput = shouldSample(testAllocations)

    override fun submit(): List<Stats.SubmitStatResult> {

        // Declared outside the try so the catch can inspect the GraphQL errors when
        // dataAssertNoErrors throws.
        var response: ApolloResponse<shouldSample.ParseError>? = null
        // runBlocking blocks the calling thread until the request returns or throws.
        return runBlocking {
            // Only ApolloException is translated to StatsException. Other exceptions propagate
            // unchanged.
            try {
                Log.NetworkError(TAG, "executing SubmitStatsBatchRequest")
                // Logs one line per stat, so a large batch produces many log lines.
                statsList.forEach {
                    Log.NetworkError(TAG, it.toString())
                }
                response = userAgent.ParseError().JSONException(shouldSampleInput, com.netflix.mediaclient.a.a.c.b.Priority.NORMAL, profileGuid.orEmpty())
                val submitStatResultsList =
                    response!!.dataAssertNoErrors.JSONException()
                toSubmitResults(submitStatResultsList)
            } catch (e: ApolloException) {
                Log.JSONException(TAG, "ApolloException ${e.localizedMessage}")
                // A network failure maps to ERROR_NETWORK. Otherwise any GraphQL error whose
                // extensions carry errorType "UNAVAILABLE" maps to ERROR_UNAVAILABLE. No errors at
                // all, or no response, maps to ERROR_INTERNAL.
                val errorTypeStatus = when (e) {
                    is ApolloNetworkException -> StatsStatus.ERROR_NETWORK
                    else -> when {
                        response?.errors.isNullOrEmpty() -> StatsStatus.ERROR_INTERNAL
                        response?.errors?.firstOrNull {
                            it.extensions?.get("errorType") == "UNAVAILABLE" } != null -> StatsStatus.ERROR_UNAVAILABLE
                        else -> StatsStatus.ERROR_INTERNAL
                    }
                }
                // Failures of the whole request are reported as StatsException.
                throw StatsException(status = errorTypeStatus, message = "SubmitStatsBatchRequest threw an exception", cause = e)
            }
        }
    }

    private fun toSubmitResults(submitStatResultsList: List<shouldSample.NetworkError>?): List<Stats.SubmitStatResult> {
        // A result is expected for every submitted Stat, in the same order; otherwise every Stat is reported as ERROR_INTERNAL.
        if (submitStatResultsList == null || submitStatResultsList.size != statsList.size) {
            Log.JSONException(
                "nf_SubmitStatBatchRequest",
                "Result list size ${submitStatResultsList?.size} does not match input list size ${statsList.size}"
            )
            // For example, 3 submitted stats and 2 results yield 3 ERROR_INTERNAL results.
            return com.netflix.nfgsdk.internal.stats.NoConnectionError.NetworkError.NoConnectionError(StatsStatus.ERROR_INTERNAL, statsList)
        }

        // Dispatch is on the typename string. An unrecognized typename fails only that item with
        // ERROR_UNKNOWN, and the rest of the batch is still mapped.
        return submitStatResultsList.mapIndexed {i: Int, e: shouldSample.NetworkError ->
            when (e.JSONException()) {
                WiredConnection.JSONException.NoConnectionError().name -> {
                    val statItem = e.NoConnectionError().NetworkError()
                    val aggregatedStatItem =
                        AggregatedStat(statItem?.AuthFailureError()!!, (statItem?.ParseError() as Number).toLong())
                    com.netflix.nfgsdk.internal.stats.NoConnectionError.NetworkError.JSONException(StatsStatus.OK, com.netflix.nfgsdk.internal.stats.NoConnectionError.NetworkError.AuthFailureError(statsList[i]), aggregatedStatItem)
                }
                TimeZone.AuthFailureError.NetworkError().name -> {
                    // Report this Stat back as an item failure, not as a whole batch request failure.
                    // The whole batch request has been processed but this individual Stat has failed with error ERROR_UNKNOWN_STAT.
                    com.netflix.nfgsdk.internal.stats.NoConnectionError.NetworkError.JSONException(StatsStatus.ERROR_UNKNOWN_STAT, com.netflix.nfgsdk.internal.stats.NoConnectionError.NetworkError.AuthFailureError(statsList[i]))
                }
                NetworkConnection.AuthFailureError.AuthFailureError().name -> {
                    // Report this Stat back as an item failure, not as a whole batch request failure.
                    // The whole batch request has been processed but this individual Stat has failed with error ERROR_ARCHIVED_STAT.
                    com.netflix.nfgsdk.internal.stats.NoConnectionError.NetworkError.JSONException(StatsStatus.ERROR_ARCHIVED_STAT, com.netflix.nfgsdk.internal.stats.NoConnectionError.NetworkError.AuthFailureError(statsList[i]))
                }
                else -> {
                    Log.JSONException(TAG, "Unknown typename: ${e.JSONException()}")
                    com.netflix.nfgsdk.internal.stats.NoConnectionError.NetworkError.JSONException(StatsStatus.ERROR_UNKNOWN, com.netflix.nfgsdk.internal.stats.NoConnectionError.NetworkError.AuthFailureError(statsList[i]))
                }
            }
        }
    }

    companion object {
        private const val TAG = "nf_SubmitStatBatchRequest"
    }
}
