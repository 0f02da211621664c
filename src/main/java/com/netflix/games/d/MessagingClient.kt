/*
 * Contract for reporting messaging events and registering messaging tokens.
 */
package com.netflix.games.d

interface MessagingClient {

    fun notifyMessagingEvent(messagingEvent: MessagingEvent, jsonData: String)

    fun registerMessagingToken(messagingToken: String)
}
