package com.netflix.mediaclient.service.user

/** The clock that sessions are timed by. */
object JSONException {
    /** Now, in milliseconds since the epoch. */
    @JvmStatic
    fun AuthFailureError(): Long = System.currentTimeMillis()
}
