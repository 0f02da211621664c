/*
 * Forwards messaging tokens and events to a MessagingService without blocking callers, and runs
 * each request as a coroutine in this object's own scope. When an instance is built, it registers
 * again any token already saved in the MessagingTokenStore. Each token registration first saves
 * the token. It then asks the NotificationChecker whether notifications are on and tells the
 * service they are enabled or disabled. A failed Outcome at any step goes to logFailure and does
 * not go back to the caller.
 */
package com.netflix.games.d

import com.netflix.games.getOrDefault
import com.netflix.games.getOrNull
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class MessagingClientImpl private constructor(
    private val messagingStore: MessagingTokenStore,
    private val messagingService: MessagingService,
    private val notificationManager: NotificationChecker,
    private val logger: com.netflix.games.b.GamesLogger,
    private val tag: String,
    override val coroutineContext: CoroutineContext,
) : com.netflix.games.b.Loggable,
    com.netflix.games.d.MessagingClient,
    CoroutineScope {

    /**
     * Public constructor, which uses the fixed TAG and runs all launched work on Dispatchers.IO.
     */
    constructor(
        messagingStore: MessagingTokenStore,
        messagingService: MessagingService,
        notificationManager: NotificationChecker,
        logger: com.netflix.games.b.GamesLogger,
    ) : this(messagingStore, messagingService, notificationManager, logger, TAG, Dispatchers.IO)

    /**
     * These two overrides supply the logger and tag for the inherited
     * com.netflix.games.b.Loggable members.
     */
    override fun logger(): com.netflix.games.b.GamesLogger = logger

    override fun tag(): String = tag

    init {
        // This runs from the constructor, so every new instance sends the saved token again.
        // Launched coroutines run independently, so this may finish before or after a registration
        // started by a caller.
        launch {
            registerStoredMessagingToken()
        }
    }

    override fun registerMessagingToken(messagingToken: String) {
        log("registerMessagingToken(messagingToken=$messagingToken)")
        // Parsing happens on the caller's thread. If it fails, nothing is launched, and the string
        // is neither saved nor sent.
        MessagingTokenStore.MessagingToken
            .parse(messagingToken)
            .logFailure()
            .getOrNull()
            ?.let { token ->
                launch { doRegisterMessagingToken(token) }
            }
    }

    override fun notifyMessagingEvent(
        messagingEvent: MessagingEvent,
        jsonData: String,
    ) {
        log("notifyMessagingEvent(messagingEvent=$messagingEvent, jsonData=$jsonData)")
        launch { doNotifyMessagingEvent(messagingEvent, jsonData) }
    }

    private suspend fun registerStoredMessagingToken() {
        log("registerStoredMessagingToken()")
        messagingStore
            .readToken()
            .logFailure()
            .getOrNull()
            ?.let { doRegisterMessagingToken(it) }
    }

    private suspend fun doRegisterMessagingToken(messagingToken: MessagingTokenStore.MessagingToken) {
        log("doRegisterMessagingToken(messagingToken=$messagingToken)")
        messagingStore
            .writeToken(messagingToken)
            .logFailure()
        // A failed check falls back to false, and the service is then told that notifications are
        // disabled.
        val notificationsEnabled = notificationManager.checkNotifications().getOrDefault(false)
        log("notificationsEnabled=$notificationsEnabled")
        if (notificationsEnabled) {
            val result = messagingService.onNotificationsEnabled(messagingToken)
            result.logFailure()
        } else {
            val result = messagingService.onNotificationsDisabled(messagingToken)
            result.logFailure()
        }
    }

    private suspend fun doNotifyMessagingEvent(
        messagingEvent: MessagingEvent,
        jsonData: String,
    ) {
        log(
            "doNotifyMessagingEvent(messagingEvent=$messagingEvent, jsonData=$jsonData)"
        )
        val result = messagingService.notifyMessagingEvent(messagingEvent, jsonData)
        result.logFailure()
    }

    private companion object {
        const val TAG = "MessagingClientImpl"
    }
}
