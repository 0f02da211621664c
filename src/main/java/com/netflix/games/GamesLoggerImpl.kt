/*
 * Adapts the GamesLogger levels onto the SDK's Log methods: warn, info, debug and error each map
 * to one Log call, and every lazy-message overload runs its lambda at once.
 */
package com.netflix.games

import com.netflix.mediaclient.Log

/**
 * The games services' logger: writes each message to the SDK's log at its level.
 */
class GamesLoggerImpl : com.netflix.games.b.GamesLogger {
    /**
     * The lambda is evaluated before Log runs, on every call.
     */
    override fun verbose(tag: String, lazyMessage: () -> String) {
        Log.verbose(tag, lazyMessage())
    }

    override fun warn(tag: String, message: String) {
        Log.NoConnectionError(tag, message)
    }

    override fun info(tag: String, message: String) {
        Log.ParseError(tag, message)
    }

    override fun info(tag: String, lazyMessage: () -> String) {
        Log.ParseError(tag, lazyMessage())
    }

    override fun debug(tag: String, message: String) {
        Log.NetworkError(tag, message)
    }

    override fun debug(tag: String, lazyMessage: () -> String) {
        Log.NetworkError(tag, lazyMessage())
    }

    override fun error(tag: String, lazyMessage: () -> String) {
        Log.JSONException(tag, lazyMessage())
    }
}
