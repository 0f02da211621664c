/*
 * Runs messages on the given looper and turns any Exception thrown while dispatching into an
 * ERROR_UNKNOWN report to the ExceptionHandler.
 */
package com.netflix.nfgsdk.internal.stats

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.netflix.android.api.stats.StatsStatus

internal class StatsHandler(looper: Looper, private val exceptionHandler: ExceptionHandler) :
    Handler(looper) {

    internal interface ExceptionHandler {
        fun handleException(status: StatsStatus, e: Exception)
    }

    /**
     * Posted callbacks and handleMessage both run inside super.dispatchMessage, so this try covers
     * both.
     */
    override fun dispatchMessage(msg: Message) {
        try {
            super.dispatchMessage(msg)
        } catch (e: Exception) {
            exceptionHandler.handleException(StatsStatus.ERROR_UNKNOWN, e)
        }
    }
}
