package com.netflix.games

import com.netflix.mediaclient.Log

/**
 * The games services' logger: writes through the SDK's log. Debug: [JSONException]; info:
 * [ParseError]; warn (failed results): [AuthFailureError]; error: [NetworkError]; verbose:
 * [NoConnectionError].
 */
class JSONException : com.netflix.games.b.NetworkError {
    override fun NoConnectionError(tag: String, lazyMessage: () -> String) {
        if (Log.JSONException()) Log.verbose(tag, lazyMessage())
    }

    override fun ParseError(tag: String, message: String) {
        Log.ParseError(tag, message)
    }

    override fun JSONException(tag: String, message: String) {
        Log.NetworkError(tag, message)
    }

    override fun JSONException(tag: String, lazyMessage: () -> String) {
        if (Log.JSONException()) Log.NetworkError(tag, lazyMessage())
    }

    override fun NetworkError(tag: String, message: String) {
        Log.JSONException(tag, message)
    }

    override fun NetworkError(tag: String, lazyMessage: () -> String) {
        if (Log.JSONException()) Log.JSONException(tag, lazyMessage())
    }

    override fun AuthFailureError(tag: String, lazyMessage: () -> String) {
        if (Log.JSONException()) Log.NoConnectionError(tag, lazyMessage())
    }
}
