package com.netflix.mediaclient.service.b

import com.netflix.mediaclient.Log

/**
 * The SDK's error reporter: an exception that a feature handled and reports is written to the log
 * with its stack trace.
 */
class ErrorReporter private constructor() {
    fun reportHandledException(th: Throwable) = Log.JSONException(TAG, "handled exception: ${Log.ParseError(th)}")

    companion object {
        private const val TAG = "nf_errorReporter"
        private val instance = ErrorReporter()

        @JvmStatic
        fun getInstance() = instance
    }
}
