/*
 * Sends one token mutation through the user agent and turns the GraphQL reply or Apollo failure
 * into a status plus token. A non-blank token yields Ok, and a blank or missing one yields
 * Unknown. An ApolloException maps to NetworkError, ServerUnavailableError or ServerInternalError.
 * Any other exception propagates to the caller.
 */
package com.netflix.nfgsdk.internal.l.e

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.a.AuthFailureError.AuthFailureError_2.JSONException
import com.netflix.nfgsdk.internal.graphql.data.ParseError
import com.netflix.nfgsdk.internal.graphql.data.b.add
import com.netflix.nfgsdk.internal.l.AutoLoginTokenStatus

// Create an auto-login token through GraphQL
internal class CreateAutoLoginTokenRequest(
    private val userAgent: UserAgent,
    tokenScope: add
) {
    data class Result(val status: AutoLoginTokenStatus, val token: String?)

    /**
     * Built once per instance from the scope, so repeated calls send the same mutation.
     */
    private val mutation = ParseError(tokenScope)
    suspend fun createAutoLoginToken(): Result {
        /**
         * Declared outside the try so the catch block can read GraphQL errors when the reply
         * arrived but dataAssertNoErrors threw; if the call itself threw, it stays null and the
         * outcome is ServerInternalError.
         */
        var response: ApolloResponse<ParseError.NoConnectionError>? = null
        try {
            response = userAgent.ParseError().JSONException(mutation)
            val token = response.dataAssertNoErrors.NoConnectionError()

            return if (!token.isNullOrBlank()) {
                Result(AutoLoginTokenStatus.Ok, token)
            } else {
                Result(AutoLoginTokenStatus.Unknown, null)
            }
        } catch (e: ApolloException) {
            Log.JSONException(
                "nf_CreateAutoLoginTokenRequest",
                "ApolloException ${e.localizedMessage}"
            )
            val status = when (e) {
                is ApolloNetworkException -> AutoLoginTokenStatus.NetworkError
                else -> {
                    // Check server availability for the auto login token request
                    if (!response?.errors.isNullOrEmpty() &&
                        response?.errors?.firstOrNull { it.extensions?.get("errorType") == "UNAVAILABLE" } != null
                    ) {
                        // Chosen when any error's extensions carry errorType UNAVAILABLE, for
                        // example errors with types INTERNAL and UNAVAILABLE.
                        AutoLoginTokenStatus.ServerUnavailableError
                    } else {
                        AutoLoginTokenStatus.ServerInternalError
                    }
                }
            }
            return Result(status, null)
        }
    }
}
