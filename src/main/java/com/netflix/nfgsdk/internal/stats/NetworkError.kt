package com.netflix.nfgsdk.internal.stats

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.netflix.android.api.stats.StatsStatus

internal class NetworkError(looper: Looper, private val exceptionHandler: JSONException) :
    Handler(looper) {

    internal interface JSONException {
        fun NoConnectionError(status: StatsStatus, e: Exception)
    }

    /**
     * A message that throws is reported as ERROR_UNKNOWN instead of escaping and stopping the
     * looper thread.
     */
    override fun dispatchMessage(msg: Message) {
        try {
            super.dispatchMessage(msg)
        } catch (e: Exception) {
            exceptionHandler.NoConnectionError(StatsStatus.ERROR_UNKNOWN, e)
        }
    }
}
