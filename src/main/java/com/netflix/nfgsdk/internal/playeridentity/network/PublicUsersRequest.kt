/*
 * Resolves a list of player ids into per-id identity results with one GraphQL query and wraps them
 * in a GetPlayerIdentitiesResult with a RequestStatus. Failures are handled in two stages. An
 * ApolloException from sending the query means there is no response. One from dataAssertNoErrors
 * leaves the response available, so its first GraphQL error can refine the status and message.
 * Each returned entry is sorted by its NetworkError type name into OK, UNAVAILABLE or NOT_FOUND
 * and keyed by the id it carries.
 */
package com.netflix.nfgsdk.internal.playeridentity.network

import com.apollographql.apollo3.exception.ApolloException
import com.netflix.android.api.player.NetflixPlayerIdentity
import com.netflix.android.api.player.PlayerIdentityStatus
import com.netflix.android.api.player.RequestStatus
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.ExtLogger
import com.netflix.nfgsdk.internal.graphql.data.b.LoggingSource
import com.netflix.nfgsdk.internal.graphql.data.b.ProfileSettings
import com.netflix.nfgsdk.internal.graphql.data.b.Tracked
import com.netflix.nfgsdk.internal.playeridentity.PlayerIdentityImpl

internal class PublicUsersRequest(
    private val userAgent: UserAgent,
    ids: List<String>
) {
    companion object {
        private const val TAG = "nf_PublicUsersRequest"
    }

    /**
     * Duplicates are dropped before the query is built, so ["a","b","a"] asks for two ids.
     */
    private val query = ExtLogger(ids.distinct())

    suspend fun NetworkError(): NetflixPlayerIdentity.GetPlayerIdentitiesResult {
        // Transport failures from this call are reported as a network error RequestStatus.
        val response = try {
            userAgent.ParseError().ParseError(query)
        } catch (e: ApolloException) {
            return NetflixPlayerIdentity.GetPlayerIdentitiesResult(
                null,
                RequestStatus.ERROR_NETWORK,
                e.localizedMessage
            )
        }
        return try {
            // When the data holds a null list, the result is ERROR_UNKNOWN rather than OK with an
            // empty map.
            val result = response.dataAssertNoErrors.ParseError ?: return NetflixPlayerIdentity.GetPlayerIdentitiesResult(
                null,
                RequestStatus.ERROR_UNKNOWN,
                "Empty response from server"
            )
            // Keys come from the id inside each reply entry. A later entry with the same id
            // overwrites an earlier one, and an entry of unknown type adds no key.
            val players = mutableMapOf<String, NetflixPlayerIdentity.PlayerIdentityResult>()
            result.forEach { identityResolution ->
                when (identityResolution.NetworkError) {
                    LoggingSource.JSONException.NoConnectionError().name -> {
                        val res = identityResolution.NoConnectionError!!
                        val data = res.NoConnectionError?.ParseError?.NoConnectionError
                        // This entry type gives OK only when the nested data is present. Otherwise
                        // the id is reported as UNAVAILABLE with no identity.
                        if (data != null) {
                            players[res.JSONException] =
                                NetflixPlayerIdentity.PlayerIdentityResult(
                                    status = PlayerIdentityStatus.OK,
                                    PlayerIdentityImpl(res.JSONException, data)
                                )
                        } else {
                            players[res.JSONException] =
                                NetflixPlayerIdentity.PlayerIdentityResult(
                                    status = PlayerIdentityStatus.UNAVAILABLE
                                )
                        }
                    }
                    Tracked.ParseError.NetworkError().name -> {
                        val res = identityResolution.ParseError!!
                        players[res.ParseError] =
                            NetflixPlayerIdentity.PlayerIdentityResult(
                                status = PlayerIdentityStatus.NOT_FOUND,
                            )
                    }
                    ProfileSettings.ParseError.ParseError().name -> {
                        val res = identityResolution.AuthFailureError!!
                        players[res.NoConnectionError] =
                            NetflixPlayerIdentity.PlayerIdentityResult(
                                status = PlayerIdentityStatus.UNAVAILABLE
                            )
                    }
                    else -> {
                        Log.JSONException(
                            TAG,
                            "Unknown type ${identityResolution.NetworkError} returned"
                        )
                    }
                }
            }
            NetflixPlayerIdentity.GetPlayerIdentitiesResult(
                players,
                RequestStatus.OK,
                null
            )
        } catch (e: ApolloException) {
            // These defaults apply when the response has no GraphQL errors, so the exception's own
            // message is returned.
            var requestStatus: RequestStatus = RequestStatus.ERROR_NETWORK
            var message: String? = e.localizedMessage
            if (response.errors?.isNotEmpty() == true) {
                // Only the first error is examined. An extensions reason of
                // "INPUT_EXCEEDED_SIZE_LIMIT" gives ERROR_LIMIT_EXCEEDED, and any other error
                // keeps ERROR_NETWORK. In both cases the error's message replaces the exception's.
                requestStatus =
                    if (response.errors?.get(0)?.extensions?.get("reason") == "INPUT_EXCEEDED_SIZE_LIMIT") RequestStatus.ERROR_LIMIT_EXCEEDED
                    else RequestStatus.ERROR_NETWORK
                message = response.errors?.get(0)?.message
            }
            NetflixPlayerIdentity.GetPlayerIdentitiesResult(
                null,
                requestStatus,
                message
            )
        }
    }
}
