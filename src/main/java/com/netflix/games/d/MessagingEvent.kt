/*
 * Lists the states a messaging event can report for a message.
 */
package com.netflix.games.d

enum class MessagingEvent {
    RECEIVED, PRESENTED, ACKNOWLEDGED, DISMISSED, IGNORED, SCHEDULED
}
