/*
 * Declares suspend operations that report notification state and messaging events for a token,
 * each returning an Outcome. Enable and disable failures have separate sealed types, each either a
 * timeout or a status code with an optional message.
 */
package com.netflix.games.d

interface MessagingService {
    sealed interface EnableError {
        object Timeout : EnableError {
            override fun toString(): String = "Timeout"
        }

        data class Status(
            private val statusCode: Int,
            private val message: String?,
        ) : EnableError {
            /**
             * Prints as Network even though the type is Status. Unlike DisableError.Status, these
             * fields are private to the class.
             */
            override fun toString(): String = "Network(statusCode=$statusCode, message=$message)"
        }
    }

    sealed interface DisableError {
        object Timeout : DisableError {
            override fun toString(): String = "Timeout"
        }

        data class Status(
            val statusCode: Int,
            val message: String?,
        ) : DisableError {
            override fun toString(): String = "Network(statusCode=$statusCode, message=$message)"
        }
    }

    sealed interface Failure {
        data class SystemError(private val throwable: Throwable) : Failure {
            override fun toString(): String = "System(throwable=$throwable)"
        }
    }

    suspend fun onNotificationsDisabled(messagingToken: MessagingTokenStore.MessagingToken): com.netflix.games.Outcome<Unit, DisableError>
    suspend fun onNotificationsEnabled(messagingToken: MessagingTokenStore.MessagingToken): com.netflix.games.Outcome<Unit, EnableError>
    /**
     * The error type is left open, so callers can only log or ignore it.
     */
    suspend fun notifyMessagingEvent(messagingEvent: com.netflix.games.d.MessagingEvent, jsonData: String): com.netflix.games.Outcome<Unit, *>
}
