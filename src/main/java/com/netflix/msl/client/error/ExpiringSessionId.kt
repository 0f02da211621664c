package com.netflix.msl.client.error

import java.util.UUID
import java.util.concurrent.TimeUnit

/**
 * Holds a session id that expires five minutes after [refresh] was called.
 *
 * Once expired, [sessionId] returns null until [reset] is called.
 */
class ExpiringSessionId {

    /**
     * 300000 ms.
     */
    private val timeoutMillis = TimeUnit.MINUTES.toMillis(5)

    private var startTime: Long = 0
    private var id: String? = null

    fun sessionId(): String? {
        //check timeout
        val duration = if (startTime > 0) {
            com.netflix.mediaclient.service.user.SessionClock.currentTimeMillis() - startTime
        } else {
            0
        }

        // Once expired, the id stays null on every call until reset() stops the timer.
        if (duration >= timeoutMillis) {
            //expire!
            id = null
        } else if (id == null) {
            //create if needed
            id = UUID.randomUUID().toString()
        }

        return id
    }

    //stops the expiry timer
    fun reset() {
        startTime = 0
    }

    //starts the expiry timer
    fun refresh() {
        startTime = com.netflix.mediaclient.service.user.SessionClock.currentTimeMillis()
    }
}
