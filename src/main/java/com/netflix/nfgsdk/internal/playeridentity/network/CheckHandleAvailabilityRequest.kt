/*
 * Checks whether one player handle is available by running a GraphQL query built from it, then
 * turns the reply into a status and an optional alert. checkAvailability returns from inside the
 * try for every parsed reply. Only an ApolloException reaches the code after the catch, where the
 * exception type and the response's GraphQL errors pick the failure status.
 */
package com.netflix.nfgsdk.internal.playeridentity.network

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.b.DiscreteEventTracked
import com.netflix.nfgsdk.internal.graphql.data.b.Event
import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFields
import com.netflix.nfgsdk.internal.graphql.data.logEvent
import com.netflix.nfgsdk.internal.playeridentity.ParseError

class CheckHandleAvailabilityRequest(
    private val userAgent: UserAgent,
    private val handle: String
) {

    companion object {
        private const val TAG = "nf_CheckHandleAvailabilityRequest"
    }

    /**
     * Only the unavailable branch fills alert; every other result carries a null alert.
     */
    data class Result(val status: ParseError, val alert: AlertFields?) {
        fun NoConnectionError() = status
        fun JSONException() = alert
    }

    private val query = logEvent(handle)

    /**
     * This function returns the handle availability of a player handle.
     */
    suspend fun checkAvailability(): Result {
        // Declared outside the try so the failure path can still read the GraphQL errors; it stays
        // null when the call itself throws.
        var response: ApolloResponse<logEvent.ParseError>? = null
        val exception: ApolloException = try {
            response = userAgent.ParseError().ParseError(query)
            // Throws an ApolloException when the reply has GraphQL errors or no data, which sends
            // control to the failure mapping below.
            val result = response.dataAssertNoErrors
            val typeInfo = result.NetworkError
            val typename = typeInfo?.AuthFailureError
            return if (typename == Event.NoConnectionError.ParseError().name) {
                Result(ParseError.Ok, null)
            } else if (typename == DiscreteEventTracked.NetworkError.NetworkError().name) {
                val alert = typeInfo?.ParseError?.AuthFailureError?.AuthFailureError
                Result(ParseError.UnavailableError, alert)
            } else {
                Log.JSONException(TAG, "Unknown typename: $typename")
                Result(ParseError.Unknown, null)
            }
        } catch (e: ApolloException) {
            e
        }

        Log.JSONException(TAG, "ApolloException ${exception.localizedMessage}")

        // For example, an error with extensions errorType "UNAVAILABLE" gives
        // ServerUnavailableError. Errors without that value, or a null response after a
        // non-network exception, give ServerInternalError.
        val retStatus =
            if (exception is ApolloNetworkException) {
                ParseError.NetworkError
            } else if (response?.errors?.isNotEmpty() == true) {
                response.errors?.firstOrNull { e ->
                    e.extensions?.get("errorType") == "UNAVAILABLE"
                }?.let {
                    ParseError.ServerUnavailableError
                } ?: ParseError.ServerInternalError
            } else {
                ParseError.ServerInternalError
            }
        return Result(retStatus, null)
    }
}
