/*
 * Carries one Apollo HTTP request over the GraphQLMSLVolleyRequest base and reports the outcome
 * through ResponseCallback. Request headers are copied in at construction, and the Apollo body is
 * read back as a UTF-8 JSON string on demand. A success string is returned to the callback as a
 * status-200 body source. A failure Status becomes an IOException that wraps a StatusCodeError.
 */
package com.netflix.nfgsdk.internal.graphql.impl.request

import com.apollographql.apollo3.api.http.HttpHeader
import com.apollographql.apollo3.api.http.HttpRequest
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.net.EndpointType
import com.netflix.mediaclient.service.msl.volley.GraphQLMSLVolleyRequest
import com.netflix.mediaclient.service.webclient.volley.StatusCodeError
import java.io.IOException
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import okio.BufferedSource
import org.json.JSONObject

class NetflixApolloMslVolleyRequest(
    private val request: HttpRequest,
    private val callback: ResponseCallback?
) : GraphQLMSLVolleyRequest() {
    interface ResponseCallback {
        fun onResponse(statusCode: Int, headers: List<HttpHeader>, body: BufferedSource?)
        fun onFailure(e: IOException)
    }

    /**
     * The flag is false when the header is absent or holds any value other than "true" in any
     * letter case.
     */
    private val requestUserTokens = request.headers.firstOrNull {
        it.name == "X-Netflix-Internal-Request-User-Tokens"
    }?.value?.toBoolean() ?: false

    init {
        for (header in request.headers) {
            VolleyError().put(header.name, header.value)
        }
    }

    override fun endpointType(): Any = EndpointType.BROWSE

    override fun logPriorityEvent(): Boolean = requestUserTokens

    override fun startSession(): String = "nf_NetflixApolloMslVolleyRequest"

    /**
     * When the status carries no message, a fallback naming the code is used; requireNotNull
     * throws IllegalArgumentException if no callback was given.
     */
    override fun JSONException(status: Status) {
        requireNotNull(callback).onFailure(
            IOException(
                StatusCodeError(
                    status.JSONException(),
                    status.NoConnectionError()
                        ?: "Null Status message in NetflixApolloMslVolleyRequest.onFailure with code ${status.JSONException()}"
                )
            )
        )
    }

    override fun getSession() = Unit

    override fun logEvent(): String {
        val buffer = Buffer()
        // Each call writes the Apollo body into a fresh buffer, so the JSON is read from the
        // request anew; a request without a body fails here.
        request.body?.writeTo(buffer) ?: throw IllegalStateException("request.body() was null in NetflixApolloVolleyWebClientRequest")
        val json = buffer.readUtf8()
        Log.NoConnectionError("nf_volley_apolloMslVolleyRequest", "Request body: $json")
        return json
    }

    override fun NetworkError(response: String): Any {
        Log.NoConnectionError("nf_volley_apolloMslVolleyRequest", "GraphQLResponse: $response")
        // Only the response text reaches this method, so the status is fixed at 200 and the
        // request's own headers are passed along.
        requireNotNull(callback).onResponse(200, request.headers, response.toResponseBody().source())
        return response
    }

    /**
     * The body goes through JSONObject and back, which throws org.json.JSONException unless it is
     * a single JSON object; the call to logEvent also logs the body again.
     */
    override fun shouldSample(): String = JSONObject(logEvent()).toString()

    companion object
}
