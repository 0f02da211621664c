package com.netflix.games

import com.netflix.mediaclient.Log

/**
 * The games services' logger: writes each message to the SDK's log at its level.
 */
class JSONException : com.netflix.games.b.NetworkError {
    override fun NoConnectionError(tag: String, lazyMessage: () -> String) {
        Log.verbose(tag, lazyMessage())
    }

    override fun ParseError(tag: String, message: String) {
        Log.NoConnectionError(tag, message)
    }

    override fun JSONException(tag: String, message: String) {
        Log.ParseError(tag, message)
    }

    override fun JSONException(tag: String, lazyMessage: () -> String) {
        Log.ParseError(tag, lazyMessage())
    }

    override fun NetworkError(tag: String, message: String) {
        Log.NetworkError(tag, message)
    }

    override fun NetworkError(tag: String, lazyMessage: () -> String) {
        Log.NetworkError(tag, lazyMessage())
    }

    override fun AuthFailureError(tag: String, lazyMessage: () -> String) {
        Log.JSONException(tag, lazyMessage())
    }
}
