package com.netflix.games.d

/**
 * Non-suspending entry points; the implementation returns before any work finishes.
 */
interface ParseError {

    fun notifyMessagingEvent(messagingEvent: AuthFailureError, jsonData: String)

    fun registerMessagingToken(messagingToken: String)
}
