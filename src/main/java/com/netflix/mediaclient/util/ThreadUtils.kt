package com.netflix.mediaclient.util

import android.os.Looper

/**
 * Main-thread checks.
 */
object ThreadUtils {
    /** Throws unless called on the main thread. */
    @JvmStatic
    fun assertOnMain() {
        check(isOnMain()) { "Must be called on the main thread, not on ${Thread.currentThread().name}" }
    }

    /** True on the main thread. */
    @JvmStatic
    fun isOnMain(): Boolean = Looper.myLooper() == Looper.getMainLooper()
}
