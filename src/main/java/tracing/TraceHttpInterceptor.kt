/*
 * Adds trace-session entries around each HTTP request made through Apollo that carries a header
 * whose name comes from InterceptContinuation.UD. Before passing the request on, it adds a message
 * to the matching session. After the response returns, it adds an event carrying the id and then
 * another message. Requests without the header pass through unchanged.
 */
package tracing

import com.apollographql.apollo3.api.http.HttpRequest
import com.apollographql.apollo3.api.http.HttpResponse
import com.apollographql.apollo3.network.http.HttpInterceptor
import com.apollographql.apollo3.network.http.HttpInterceptorChain
import org.json.JSONObject
import t4.TraceCallback

class TraceHttpInterceptor(
    listener: ApolloTraceListener
) : HttpInterceptor {

    /**
     * The listener is stored under the TraceCallback type, and intercept casts it back to
     * ApolloTraceListener. The cast always succeeds because the constructor accepts only that
     * class.
     */
    val listener: TraceCallback = listener

    companion object

    override suspend fun intercept(
        request: HttpRequest,
        chain: HttpInterceptorChain,
    ): HttpResponse {
        // find returns the first header with a matching name, so only one id is used if the header
        // repeats.
        val traceId = request.headers.find {
            it.name == InterceptContinuation.UD("")
        }?.value

        traceId?.let {
            val session =
                (listener as ApolloTraceListener).registry.sessions[it]
            if (session != null) {
                session.addMessage(InterceptContinuation.UD(""))
            }
        }

        // If proceed throws, the exception propagates and the post-response entries are never
        // added.
        val response = chain.proceed(request)

        traceId?.let {
            val session =
                (listener as ApolloTraceListener).registry.sessions[it]
            if (session != null) {
                session.addEvent(
                    InterceptContinuation.UD(""),
                    extras = JSONObject().put(InterceptContinuation.UD(""), it)
                )
            }
            val session1 =
                (listener as ApolloTraceListener).registry.sessions[it]
            if (session1 != null) {
                session1.addMessage(InterceptContinuation.UD(""))
            }
        }
        return response
    }
}
