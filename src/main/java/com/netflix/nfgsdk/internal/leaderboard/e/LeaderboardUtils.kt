/*
 * Maps leaderboard GraphQL responses to LeaderboardPageResult and LeaderboardStatus values for the
 * entry fetchers. fromTimeout and fromValue both go through resolve, which calls dispatch on the
 * top-level type name. One name runs the supplied block, another gives ERROR_UNKNOWN_LEADERBOARD,
 * anything else gives ERROR_UNKNOWN, and an ApolloException becomes ERROR_INTERNAL. buildResult
 * and mapEntries turn a TimeoutError payload into a page of LeaderboardEntryImpl objects.
 */
package com.netflix.nfgsdk.internal.leaderboard.e

import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.android.api.leaderboard.LeaderboardEntry
import com.netflix.android.api.leaderboard.LeaderboardStatus
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.graphql.data.b.Platform
import com.netflix.nfgsdk.internal.graphql.data.b.getCurrentTimeInMs
import com.netflix.nfgsdk.internal.graphql.data.b.getLoggingSchema
import com.netflix.nfgsdk.internal.graphql.data.b.getPlatform
import com.netflix.nfgsdk.internal.graphql.data.b.getSequence
import com.netflix.nfgsdk.internal.graphql.data.fragment.TimeoutError
import com.netflix.nfgsdk.internal.graphql.data.valueOf
import com.netflix.nfgsdk.internal.leaderboard.c.LeaderboardPageResult
import com.netflix.nfgsdk.internal.leaderboard.c.LeaderboardPageImpl
import com.netflix.nfgsdk.internal.leaderboard.c.LeaderboardEntryImpl

internal class LeaderboardUtils {

    companion object ErrorMapper {
        private const val TAG = "nf_leaderboard_utils"

        /**
         * Any Throwable becomes ERROR_INTERNAL except an ApolloNetworkException, which becomes
         * ERROR_NETWORK. The log text says ApolloException whatever the actual type is.
         */
        fun toStatus(exception: Throwable): LeaderboardStatus {
            Log.JSONException(TAG, "ApolloException ${exception.localizedMessage}")
            var statusCode = LeaderboardStatus.ERROR_INTERNAL

            if (exception is ApolloNetworkException) {
                statusCode = LeaderboardStatus.ERROR_NETWORK
            }

            return statusCode
        }

        // Converts the first argument to a Long, failing when it is not a number.
        fun firstAsLong(vararg any: Any): Long {
            // first() throws NoSuchElementException when called with no arguments, and a
            // fractional number such as 3.9 is truncated to 3 by toLong.
            val first = any.first()
            if (first !is Number) {
                throw Exception("not a number")
            }
            return first.toLong()
        }

        fun fromTimeout(
            errorTypeName: String?,
            success: TimeoutError?
        ) = resolve(errorTypeName) {
            buildResult(success)
        }

        fun fromValue(
            typeName: String?,
            result: valueOf.NoConnectionError?
        ) = resolve(typeName) {
            // This inner type name is checked only after dispatch accepted the outer one, so
            // ERROR_ENTRY_NOT_FOUND arises only when the outer type was the success type.
            when (val errorTypeName = result?.AuthFailureError()) {
                getPlatform.AuthFailureError.ParseError().name -> {
                    buildResult(result?.ParseError())
                }
                getLoggingSchema.ParseError.ParseError().name -> {
                    LeaderboardPageResult(LeaderboardStatus.ERROR_ENTRY_NOT_FOUND)
                }
                else -> {
                    Log.JSONException(TAG, "Unknown typename: $errorTypeName")
                    LeaderboardPageResult(LeaderboardStatus.ERROR_UNKNOWN)
                }
            }
        }

        private fun resolve(
            typeName: String?,
            block: () -> LeaderboardPageResult
        ): LeaderboardPageResult {
            return try {
                // The block runs inside dispatch, so an ApolloException thrown while reading the
                // payload in buildResult or mapEntries is also caught below.
                dispatch(typeName, block).also { Log.NetworkError(TAG, "result $it") }
            } catch (e: ApolloException) {
                Log.JSONException(TAG, "ApolloException ${e.localizedMessage}")
                LeaderboardPageResult(LeaderboardStatus.ERROR_INTERNAL)
            }
        }

        private fun dispatch(
            typeName: String?,
            block: () -> LeaderboardPageResult
        ) = when (typeName) {
            getCurrentTimeInMs.JSONException.JSONException().name ->
                block()
            getSequence.JSONException.ParseError().name ->
                LeaderboardPageResult(LeaderboardStatus.ERROR_UNKNOWN_LEADERBOARD)
            else -> {
                Log.JSONException(TAG, "Unknown typename: $typeName")
                LeaderboardPageResult(LeaderboardStatus.ERROR_UNKNOWN)
            }
        }

        private fun buildResult(success: TimeoutError?): LeaderboardPageResult {
            // When summary is null, the first two page fields become null and both flags false, so
            // an OK result can carry an empty page.
            val summary = success?.NetworkError()?.JSONException()
            return LeaderboardPageResult(
                LeaderboardStatus.OK,
                LeaderboardPageImpl(
                    summary?.ParseError(),
                    summary?.JSONException(),
                    summary?.NetworkError() ?: false,
                    summary?.AuthFailureError() ?: false,
                    mapEntries(success?.JSONException())
                )
            )
        }

        private fun mapEntries(
            entries: List<TimeoutError.ParseError>?
        ): List<LeaderboardEntry> = entries?.mapNotNull { entry ->
            when (entry.NetworkError().NoConnectionError()) {
                Platform.JSONException.ParseError().name -> {
                    entry.NetworkError().AuthFailureError().let {
                        // The third constructor value goes through firstAsLong, so it must be
                        // numeric. The other values are passed as read, including nullable ones
                        // from safe calls.
                        LeaderboardEntryImpl(
                            it.JSONException(),
                            it.NetworkError(),
                            firstAsLong(it.AuthFailureError()),
                            it.NoConnectionError().ParseError().JSONException(),
                            it.NoConnectionError().ParseError().NetworkError()?.NetworkError()?.AuthFailureError()
                        )
                    }
                }
                else -> null
            }
        } ?: listOf()

    }
}
