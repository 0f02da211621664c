/*
 * Feeds the outcomes of Apollo calls into trace sessions held by a TraceRegistry and keyed by a
 * trace id that may be null. handleResponse records the response on the session and passes success
 * or failure flags to registry.finishSession, which logs the session and removes it. recordError
 * and recordCallEvent only append messages, events and timing data to a session that is still
 * registered. No method changes any session when the id is null or no longer registered.
 */
package tracing

import com.apollographql.apollo3.ApolloCall
import com.apollographql.apollo3.api.ApolloResponse
import com.netflix.cl.model.NetworkCallEvent
import com.netflix.mediaclient.Log
import d1.LogTag
import t4.TraceCallback
import v4.TraceSession
import java.util.ArrayList
import java.util.concurrent.TimeUnit

class ApolloTraceListener (
    val registry: TraceRegistry = TraceRegistry()
): TraceCallback {

    /**
     * The companion implements LogTag and supplies the logTag that the error logs below use.
     */
    companion object: LogTag

    fun handleResponse(call: ApolloCall<*>, response: ApolloResponse<*>, id: String?) {
        if (id != null) {
            val session =
                registry.sessions[id]
            if (session != null) {
                session.addEvent(InterceptContinuation.UD(""))
            }
        }
        val opName = call.operation.name()
        // Only a response with no errors and non-null data counts as success. Every other case
        // passes both flags to finishSession, which marks null data as fail and errors alongside
        // data as partialFail.
        if (!response.hasErrors() && response.data != null) {
            registry.finishSession(id, opName, false, false, null)
        } else {
            // Error messages are joined one per line. The value stays null when the errors list is
            // null, for example when data is missing without errors, and is then logged as the
            // text "null".
            val offendingEndpoint = response.errors?.joinToString(
                separator = "\n"
            ) { error ->
                error.message
            }
            registry.finishSession(id, opName, response.hasErrors(), response.data == null, offendingEndpoint)

            Log.error(logTag, "${InterceptContinuation.UD("")}$opName${InterceptContinuation.UD("")}")
            Log.error(logTag, "$offendingEndpoint")
            Log.error(logTag, "${response.data}")
        }
    }

    fun recordError(traceId: String?, errorMessage: String) {
        if (traceId != null) {
            val session =
                registry.sessions[traceId]
            if (session != null) {
                session.addMessage(InterceptContinuation.UD(""))
            }
            val session1 =
                registry.sessions[traceId]
            if (session1 != null) {
                session1.addMessage("${InterceptContinuation.UD("")}$errorMessage")
            }
        }
    }

    fun recordCallEvent(traceId: String?, opName: String) {
        if (traceId != null) {
            val session =
                registry.sessions[traceId]
            if (session != null) {
                session.addEvent(InterceptContinuation.UD(""))
            }
        }
        if (traceId != null) {
            val session =
                registry.sessions[traceId]
            if (session != null) {
                session.addEvent(InterceptContinuation.UD(""))
            }
            val session1 =
                registry.sessions[traceId]
            if (session1 != null) {
                val key = "${InterceptContinuation.UD("")}$opName"
                // The start time is subtracted from the current time in microseconds, so it must
                // be stored in microseconds. For example, a start of 1_000_000_000 and a current
                // time of 1_000_250 ms give 250_000.
                val startTime = session1.startTimes[key]

                if (startTime != null) {
                    // The list is created on first use, so repeated calls for the same operation
                    // append to one sequence under key.
                    if (session1.events.value[key] == null) {
                        session1.events.value[key] = ArrayList()
                    }
                    val list = session1.events.value[key]

                    if (list != null) {
                        list.add(NetworkCallEvent(
                            TimeUnit.MILLISECONDS.toMicros(
                                System.currentTimeMillis()
                            ) - startTime,
                            traceId,
                            startTime
                        ))
                    }
                } else {
                    Log.error(TraceSession.logTag, "${InterceptContinuation.UD("")}$key")
                }
            }
        }
    }

}
