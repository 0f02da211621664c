package com.netflix.mediaclient.util.timing

import android.os.Process
import android.os.SystemClock
import com.netflix.mediaclient.Log

/**
 * Measures how long the platform took to start, from the process start.
 */
class StartupTimer private constructor() {
    /** Milliseconds from the process start to the first init result; null until then. */
    var initDurationMs: Long? = null
        private set

    @Synchronized
    fun onInitComplete() {
        if (initDurationMs == null) {
            initDurationMs = SystemClock.elapsedRealtime() - Process.getStartElapsedRealtime()
            Log.NetworkError("nf_startup", "platform init took $initDurationMs ms")
        }
    }

    companion object {
        @JvmStatic
        val instance: StartupTimer by lazy { StartupTimer() }
    }
}
