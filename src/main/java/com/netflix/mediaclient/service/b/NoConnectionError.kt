package com.netflix.mediaclient.service.b

import com.netflix.mediaclient.Log

/**
 * The SDK's error reporter: an exception that a feature handled and reports is written to the log
 * with its stack trace.
 */
class NoConnectionError private constructor() {
    fun NoConnectionError(th: Throwable) = Log.JSONException(TAG, "handled exception: ${Log.ParseError(th)}")

    companion object {
        private const val TAG = "nf_errorReporter"
        private val instance = NoConnectionError()

        @JvmStatic
        fun ParseError() = instance
    }
}
