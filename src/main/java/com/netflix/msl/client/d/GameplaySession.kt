/*
 * Splits gameplay into chunks: start() begins a chunk, stop() ends it and adds its length to
 * totalDuration, and heartbeat() reports the running total. The session id comes from an
 * ExpiringSessionId whose expiry timer stop() starts and start() stops. If play resumes after the
 * id has expired, a new id is issued and the total starts again from zero. A startTime of 0 means
 * no chunk is running.
 */
package com.netflix.msl.client.d

import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.game.GameHeartbeat
import com.netflix.cl.model.event.discrete.game.GameplayStart
import com.netflix.cl.model.event.discrete.game.GameplayStop
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.StringUtil
import com.netflix.msl.client.error.ExpiringSessionId

/**
 * Helper for GameplayStart, Stop, and Heartbeats.
 * Handles the grouping of a playing session. Will reset session ID when appropriate and
 * tracks the duration of each chunk of gameplay.
 */
class GameplaySession {

    private val session = ExpiringSessionId()
    private val tag = "nf_game_play"
    private val eventPath = "games/lifecycleevents"

    private var startTime: Long = 0
    private var totalDuration: Long = 0
    private var sessionId: String? = null

    fun start() {
        // Read before the timer stops, so an id that expired during the pause is dropped.
        session.sessionId()
        session.reset()
        startTime = com.netflix.mediaclient.service.user.SessionClock.currentTimeMillis()

        // Example: stop at t=0 and start at t=6 min; the read above sees 6 >= 5 minutes and drops
        // the id, so this read creates a new one, which differs from the cached id and resets the
        // total.
        if (!StringUtil.safeEquals(session.sessionId(), sessionId)) {
            totalDuration = 0
            sessionId = session.sessionId()
        }

        Logger.logPriorityEvent(GameplayStart(sessionId), eventPath)

        // This runs right after startTime is set, so the logged duration is essentially
        // totalDuration.
        val durationSoFar = if (startTime > 0) {
            com.netflix.mediaclient.service.user.SessionClock.currentTimeMillis() - startTime
        } else 0
        Log.NetworkError(tag, "start - sessionId: $sessionId, duration: ${totalDuration + durationSoFar}")
    }

    fun stop() {
        val durationSoFar = if (startTime > 0) {
            com.netflix.mediaclient.service.user.SessionClock.currentTimeMillis() - startTime
        } else 0
        Log.NetworkError(tag, "stop -  sessionId: $sessionId, duration: ${totalDuration + durationSoFar}")

        // Starting the expiry timer here means a start() within five minutes keeps the same
        // session id.
        session.refresh()

        val stopDuration = if (startTime > 0) {
            com.netflix.mediaclient.service.user.SessionClock.currentTimeMillis() - startTime
        } else 0

        Logger.logPriorityEvent(
            GameplayStop(totalDuration + stopDuration, sessionId),
            eventPath
        )

        // The clock is read again, so the added time can be a few milliseconds more than the
        // duration sent in GameplayStop.
        val cleanupDuration = if (startTime > 0) {
            com.netflix.mediaclient.service.user.SessionClock.currentTimeMillis() - startTime
        } else 0
        // Example: a start at 1000 and a stop at 61000 add 60000; resetting startTime makes a
        // second stop() add 0.
        totalDuration += cleanupDuration
        startTime = 0
    }

    fun heartbeat() {
        // When no chunk is running, the heartbeat reports only the accumulated total.
        val durationSoFar = if (startTime > 0) {
            com.netflix.mediaclient.service.user.SessionClock.currentTimeMillis() - startTime
        } else 0
        val heartbeatDuration = totalDuration + durationSoFar

        Logger.logPriorityEvent(
            GameHeartbeat(heartbeatDuration, sessionId),
            eventPath
        )
        Log.NetworkError(tag, "heartbeat - sessionId: $sessionId, duration: $heartbeatDuration")
    }

    /**
     * Reading the id can also create or expire it, so this value can differ from the cached
     * sessionId.
     */
    fun currentSessionId(): String? = session.sessionId()
}
