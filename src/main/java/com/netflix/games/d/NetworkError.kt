package com.netflix.games.d

import com.netflix.games.NoConnectionError
import com.netflix.games.ParseError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * Primary constructor takes the tag and coroutine context so they can be supplied directly; the
 * secondary constructor fills them with TAG and Dispatchers.IO.
 */
class NetworkError private constructor(
    private val messagingStore: Request,
    private val messagingService: com.netflix.games.d.NoConnectionError,
    private val notificationManager: valueOf,
    private val logger: com.netflix.games.b.NetworkError,
    private val tag: String,
    override val coroutineContext: CoroutineContext,
) : com.netflix.games.b.NoConnectionError,
    com.netflix.games.d.ParseError,
    CoroutineScope {

    constructor(
        messagingStore: Request,
        messagingService: com.netflix.games.d.NoConnectionError,
        notificationManager: valueOf,
        logger: com.netflix.games.b.NetworkError,
    ) : this(messagingStore, messagingService, notificationManager, logger, TAG, Dispatchers.IO)

    /**
     * These two overrides supply the logger and tag for the inherited
     * com.netflix.games.b.NoConnectionError members.
     */
    override fun JSONException(): com.netflix.games.b.NetworkError = logger

    override fun AuthFailureError(): String = tag

    /**
     * Runs on construction, so a previously saved token is replayed without waiting for a new one.
     * The context holds no Job, so each launched coroutine is a root coroutine that nothing here
     * cancels.
     */
    init {
        launch {
            registerStoredMessagingToken()
        }
    }

    override fun registerMessagingToken(messagingToken: String) {
        NoConnectionError("registerMessagingToken(messagingToken=$messagingToken)")
        // A raw string is converted first; when the chain yields null, nothing is launched and the
        // call is a no-op.
        Request.ResourceLocationType
            .NetworkError(messagingToken)
            .NetworkError()
            .NoConnectionError()
            ?.let { token ->
                launch { doRegisterMessagingToken(token) }
            }
    }

    override fun notifyMessagingEvent(
        messagingEvent: AuthFailureError,
        jsonData: String,
    ) {
        NoConnectionError("notifyMessagingEvent(messagingEvent=$messagingEvent, jsonData=$jsonData)")
        // Returns at once. Concurrent launches on the IO dispatcher are not ordered relative to
        // each other.
        launch { doNotifyMessagingEvent(messagingEvent, jsonData) }
    }

    private suspend fun registerStoredMessagingToken() {
        NoConnectionError("registerStoredMessagingToken()")
        messagingStore
            .ParseError()
            .NetworkError()
            .NoConnectionError()
            ?.let { doRegisterMessagingToken(it) }
    }

    private suspend fun doRegisterMessagingToken(messagingToken: Request.ResourceLocationType) {
        NoConnectionError("doRegisterMessagingToken(messagingToken=$messagingToken)")
        // The token is saved before the service is told about the notification setting.
        messagingStore
            .JSONException(messagingToken)
            .NetworkError()
        val notificationsEnabled = notificationManager.NoConnectionError().ParseError(false)
        NoConnectionError("notificationsEnabled=$notificationsEnabled")
        // The setting read above decides whether the enabled or the disabled call is made; exactly
        // one is sent per registration.
        if (notificationsEnabled) {
            val result = messagingService.onNotificationsEnabled(messagingToken)
            result.NetworkError()
        } else {
            val result = messagingService.onNotificationsDisabled(messagingToken)
            result.NetworkError()
        }
    }

    private suspend fun doNotifyMessagingEvent(
        messagingEvent: AuthFailureError,
        jsonData: String,
    ) {
        NoConnectionError(
            "doNotifyMessagingEvent(messagingEvent=$messagingEvent, jsonData=$jsonData)"
        )
        val result = messagingService.notifyMessagingEvent(messagingEvent, jsonData)
        result.NetworkError()
    }

    private companion object {
        const val TAG = "MessagingClientImpl"
    }
}
