/*
 * Adapts Apollo's HttpEngine to a callback-based RequestSender. execute wraps each Apollo
 * HttpRequest in a NetflixApolloMslVolleyRequest, hands it to the sender and suspends until the
 * request's callback fires. A response with a body resumes the coroutine with an HttpResponse. A
 * missing body, a transport failure or a rejected send resumes it with an exception instead.
 */
package com.netflix.nfgsdk.internal.graphql.impl.a.e

import com.apollographql.apollo3.api.http.HttpHeader
import com.apollographql.apollo3.api.http.HttpRequest
import com.apollographql.apollo3.api.http.HttpResponse
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.apollographql.apollo3.network.http.HttpEngine
import com.netflix.mediaclient.service.d.RequestSender
import com.netflix.nfgsdk.internal.graphql.impl.request.NetflixApolloMslVolleyRequest
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import okio.BufferedSource

class DataRequestHttpEngine(private val dataRequestSender: RequestSender) : HttpEngine {
    override suspend fun execute(request: HttpRequest): HttpResponse {
        return suspendCancellableCoroutine { continuation ->
            val callback = object : NetflixApolloMslVolleyRequest.ResponseCallback {
                override fun onResponse(
                    statusCode: Int,
                    headers: List<HttpHeader>,
                    body: BufferedSource?
                ) {
                    // A null body cannot become a valid HttpResponse, so the call fails and the
                    // status code is kept in the message for diagnosis.
                    if (body != null) {
                        continuation.resume(
                            HttpResponse.Builder(statusCode)
                                .body(body)
                                .addHeaders(headers)
                                .build()
                        )
                    } else {
                        continuation.resumeWithException(
                            NullPointerException("bodySource was null, statusCode = $statusCode")
                        )
                    }
                }

                // Both send rejections and StatusCodeError failures from the request arrive here,
                // so Apollo sees either one as an ApolloNetworkException.
                override fun onFailure(e: IOException) {
                    continuation.resumeWithException(
                        ApolloNetworkException(
                            "Failed to execute GraphQL http network request",
                            e
                        )
                    )
                }
            }
            NetflixApolloMslVolleyRequest(request, callback).apply {
                // If the sender refuses the request, the failure path runs at once, so the
                // coroutine does not stay suspended with no callback ever coming.
                if (!dataRequestSender.send(this)) {
                    callback.onFailure(IOException("Could not add to queue, likely sending when profile not ready?"))
                }
                continuation.invokeOnCancellation { values() }
            }
        }
    }

    override fun dispose() {}
}
