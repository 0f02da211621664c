package com.netflix.mediaclient.service.msl.volley

import com.android.volley.NetworkResponse
import com.android.volley.NoConnectionError
import com.android.volley.Response
import com.android.volley.ServerError
import com.android.volley.TimeoutError
import com.android.volley.VolleyError
import com.netflix.android.volley.Request
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.Status

/**
 * The base of the GraphQL requests that go through the message-security layer (MSL). The maker's
 * MSL, which would wrap each payload in a secured message, is not rebuilt: the payload goes plainly
 * by HTTP POST to the URL of the request's endpoint kind, and the answer's body comes back as it
 * is. The request sender (service.d.RequestSender) sets that URL when it queues the request.
 */
abstract class GraphQLMSLVolleyRequest : Request<String>(com.android.volley.Request.Method.POST, null) {
    private val headers = HashMap<String, String>()
    internal var endpointUrl: String? = null

    /** The headers sent with the payload. */
    fun VolleyError(): MutableMap<String, String> = headers

    /** The kind of endpoint the request goes to (a mediaclient.net.EndpointType). */
    abstract fun endpointType(): Any

    /** True when the request asks for the user's tokens with its answer; no MSL here gives any. */
    abstract fun logPriorityEvent(): Boolean

    /** The tag the request logs under. */
    abstract fun startSession(): String

    /** The request's body, as written. */
    abstract fun logEvent(): String

    /** The payload: the body as a JSON object's text. */
    abstract fun shouldSample(): String

    /** Called by the MSL session of the request, which the stand-in has none of. */
    abstract fun getSession()

    /** Takes the answer's body. */
    abstract fun NetworkError(response: String): Any

    /** Takes the failure, as the status it maps to. */
    abstract fun JSONException(status: Status)

    override fun getUrl(): String = endpointUrl.orEmpty()

    override fun getHeaders(): Map<String, String> = headers

    override fun getBodyContentType(): String = "application/json; charset=utf-8"

    override fun getBody(): ByteArray = shouldSample().toByteArray(Charsets.UTF_8)

    override fun parseNetworkResponse(response: NetworkResponse): Response<String> =
        Response.success(String(response.data, Charsets.UTF_8), null)

    override fun deliverResponse(response: String) {
        NetworkError(response)
    }

    override fun deliverError(error: VolleyError) {
        Log.JSONException(startSession(), "request to ${getUrl()} failed: $error")
        val code = when (error) {
            is NoConnectionError -> StatusCode.NO_CONNECTIVITY
            is TimeoutError -> StatusCode.NET_SOCKET_TIMEOUT_EXCEPTION
            is ServerError -> StatusCode.SERVER_ERROR
            else -> StatusCode.NETWORK_ERROR
        }
        JSONException(NetflixStatus(code).apply { setMessage(error.toString()) })
    }
}
