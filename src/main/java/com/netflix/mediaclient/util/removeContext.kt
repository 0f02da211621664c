package com.netflix.mediaclient.util

import android.os.Looper

/**
 * Main-thread checks.
 */
object removeContext {
    /** Throws unless called on the main thread. */
    @JvmStatic
    fun JSONException() {
        check(AuthFailureError()) { "Must be called on the main thread, not on ${Thread.currentThread().name}" }
    }

    /** True on the main thread. */
    @JvmStatic
    fun AuthFailureError(): Boolean = Looper.myLooper() == Looper.getMainLooper()
}
