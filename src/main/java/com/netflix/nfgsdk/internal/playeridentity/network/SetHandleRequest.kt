/*
 * Runs a GraphQL operation built from the given handle and turns its reply into a Result. The
 * operation is built once, when the object is created. execute reads the returned typename and
 * maps it to a ParseError status, carrying either the new handle or an alert. Apollo failures map
 * to network, server-unavailable or server-internal statuses.
 */
package com.netflix.nfgsdk.internal.playeridentity.network

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.a.AuthFailureError
import com.netflix.nfgsdk.internal.graphql.data.b.DiscreteAction
import com.netflix.nfgsdk.internal.graphql.data.b.ExceptionOccurred
import com.netflix.nfgsdk.internal.graphql.data.b.Presented
import com.netflix.nfgsdk.internal.graphql.data.b.getEventMostDerivedType
import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFields
import com.netflix.nfgsdk.internal.graphql.data.handleExclusiveSession
import com.netflix.nfgsdk.internal.playeridentity.ParseError

class SetHandleRequest(
    private val userAgent: UserAgent,
    private val handle: String
) {
    /**
     * The status is always set. handle is filled only for Ok, and alert only for the moderation,
     * unavailable and validation statuses.
     */
    data class Result(
        val status: ParseError,
        val handle: handleExclusiveSession.ResourceLocationType? = null,
        val alert: AlertFields? = null
    ) {
        fun NetworkError() = status
        fun JSONException() = alert
    }

    private val exclusiveSession = handleExclusiveSession(handle)

    suspend fun execute(): Result {
        // Declared outside the try so the catch can still read the errors of a response that
        // arrived before an exception was thrown.
        var response: ApolloResponse<handleExclusiveSession.ParseError>? = null

        return try {
            response = AuthFailureError.AuthFailureError_2.JSONException(userAgent.ParseError(), exclusiveSession)

            // dataAssertNoErrors throws an ApolloException when the response has GraphQL errors or
            // no data, so control reaches the catch with response already assigned.
            val profileRequestResult = response.dataAssertNoErrors.NoConnectionError()
            // A null result or typename matches none of the names and falls through to the Unknown
            // branch.
            when (profileRequestResult?.NetworkError()) {
                Presented.JSONException.JSONException().name -> Result(
                    status = ParseError.Ok,
                    handle = profileRequestResult?.ParseError()?.ParseError()
                )
                ExceptionOccurred.JSONException.JSONException().name -> Result(
                    status = ParseError.ModerationError,
                    alert = profileRequestResult?.AuthFailureError()?.NoConnectionError()?.JSONException()
                )
                DiscreteAction.JSONException.NoConnectionError().name -> Result(
                    status = ParseError.UnavailableError,
                    alert = profileRequestResult?.NoConnectionError()?.AuthFailureError()?.ParseError()
                )
                getEventMostDerivedType.NetworkError.ParseError().name -> Result(
                    status = ParseError.ValidationError,
                    alert = profileRequestResult?.JSONException()?.AuthFailureError()?.AuthFailureError()
                )
                else -> {
                    // Unrecognised typenames, including null, are only logged and return Unknown
                    // with neither handle nor alert.
                    Log.JSONException(
                        "nf_SetHandleRequest",
                        "Unknown typename: ${profileRequestResult?.NetworkError()}"
                    )
                    Result(
                        status = ParseError.Unknown
                    )
                }
            }
        } catch (ex: ApolloException) {
            // Only ApolloException is caught here; any other exception propagates to the caller.
            Log.JSONException("nf_SetHandleRequest", "ApolloException ${ex.localizedMessage}")
            // For example, an ApolloNetworkException gives NetworkError, and a response error
            // whose errorType extension is UNAVAILABLE gives ServerUnavailableError. Anything else
            // gives ServerInternalError, including a null response when the call itself threw.
            Result(
                status = when (ex) {
                    is ApolloNetworkException -> ParseError.NetworkError
                    else -> {
                        // GraphQL errors tagged as UNAVAILABLE get their own status
                        if ((response?.errors?.any { it.extensions?.get("errorType") == "UNAVAILABLE" } == true))
                            ParseError.ServerUnavailableError
                        else
                            ParseError.ServerInternalError
                    }
                }
            )
        }
    }
}
