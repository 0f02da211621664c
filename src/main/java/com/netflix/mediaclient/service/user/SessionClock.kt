package com.netflix.mediaclient.service.user

/** The clock that sessions are timed by. */
object SessionClock {
    /** Now, in milliseconds since the epoch. */
    @JvmStatic
    fun currentTimeMillis(): Long = System.currentTimeMillis()
}
