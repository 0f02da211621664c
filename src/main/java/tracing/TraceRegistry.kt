/*
 * Keeps the live trace sessions in a concurrent map under generated ids and closes them out.
 * registerSession stores a session and returns its new id. finishSession later turns the call
 * outcome into a status, records a GraphQL event on the session, sends the session's log event to
 * Logger and drops the session from the map.
 */
package tracing

import com.netflix.cl.Logger
import com.netflix.cl.model.NetflixTraceEventTypeDataAccess
import com.netflix.cl.model.NetflixTraceStatus
import com.netflix.cl.model.NetlixAppState
import com.netflix.mediaclient.service.NetflixPlatformProvider
import v4.TraceSession
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ThreadLocalRandom

class TraceRegistry {
    val sessions = ConcurrentHashMap<String, TraceSession>()

    companion object

    fun finishSession(
        id: String?,
        name: String,
        hasErrors: Boolean,
        dataIsNull: Boolean,
        offendingEndpoint: String?,
    ) {
        // Null ids, unknown ids and sessions already marked finished are all ignored.
        if (id == null) return
        val session = sessions[id]
        if (session != null) {
            if (!session.finished.get()) {
                // Null data outranks errors: dataIsNull gives fail, errors with data give
                // partialFail, and only the absence of both gives success.
                val status = if (dataIsNull) {
                    NetflixTraceStatus.fail
                } else if (hasErrors && !dataIsNull) {
                    NetflixTraceStatus.partialFail
                } else {
                    NetflixTraceStatus.success
                }

                // When the platform, app state or foreground information is unavailable, this
                // defaults to false, so the event is reported as background.
                val isForeground =
                    NetflixPlatformProvider.getNetflixPlatform()?.appState?.foreground?.isForeground
                        ?: false
                session.recordEvent(
                    operationName = name,
                    eventType = NetflixTraceEventTypeDataAccess.graphql,
                    eventSequence = session.events.value[InterceptContinuation.UD("") + name],
                    status = status,
                    state = if (isForeground) {
                        NetlixAppState.foreground
                    } else {
                        NetlixAppState.background
                    },
                    errorMessage = offendingEndpoint,
                    force = false
                )
                val event = session.toLogEvent(TraceIdBinding(id))
                Logger.logEvent(event)

                // Removing the entry means a second finishSession for the same id finds no session
                // and does nothing.
                sessions.values -= session
            }
        }
    }

    fun registerSession(session: TraceSession): String {
        // The id joins three formatted parts: the seconds since the epoch kept to their low 32
        // bits, a random int and a random long, all formatted with Locale.US. For example,
        // 5_000_000_000 seconds masks to 705_032_704.
        val uuid = InterceptContinuation.UD("").format(
                Locale.US,
                (System.currentTimeMillis() / 1000) and 0xFFFFFFFF
            ) +
                "" + InterceptContinuation.UD("").format(
                Locale.US, ThreadLocalRandom.current().nextInt()
            ) +
                "" + InterceptContinuation.UD("").format(
                Locale.US, ThreadLocalRandom.current().nextLong()
            )
        // An id that repeats an existing key replaces the session stored under it.
        sessions[uuid] = session
        return uuid
    }
}
