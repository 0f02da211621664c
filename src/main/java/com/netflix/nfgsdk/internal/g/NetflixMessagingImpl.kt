/*
 * Connects messaging callbacks to a MessagingClient: push tokens are registered, each
 * MessagingEventType is turned into the MessagingEvent of the same meaning and forwarded with its
 * JSON, and deep links are logged as context with the processedByGame flag appended. Construction
 * registers platformListener with the platform. Once the platform reports initialization, a
 * ProfileChangeListener is attached to the UserAgent and the stored token is sent. After that,
 * each successful profile change sends the stored token again. The companion helpers take the
 * instance as a parameter to reach its private appContext and messagingClient.
 */
package com.netflix.nfgsdk.internal.g

import android.content.Context
import com.netflix.android.api.msg.NetflixMessaging
import com.netflix.cl.Logger
import com.netflix.cl.model.context.DeepLinkInput
import com.netflix.games.d.MessagingClient
import com.netflix.games.d.MessagingEvent as NotificationEvent
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.NetflixPlatformListener
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserStatusListener
import com.netflix.mediaclient.util.eventAdded as PreferenceUtil
import com.netflix.mediaclient.util.StringUtil
import com.netflix.nfgsdk.internal.NetflixSdkImpl as NetflixSdk

class NetflixMessagingImpl constructor(
    netflixSdk: NetflixSdk,
    private val messagingClient: MessagingClient,
    pushMessageLogger: com.netflix.msl.io.PushMessageLogger
) : com.netflix.android.api.msg.NetflixMessaging {
    /**
     * Both values are taken from netflixSdk once, at construction; appContext is used later only
     * to read the stored token.
     */
    private val netflixPlatform: NetflixPlatform = netflixSdk.NoConnectionError()
    private val appContext: Context = netflixSdk.NetworkError().JSONException()

    private val platformListener = object : NetflixPlatformListener {
        override fun onInitialized(userAgent: UserAgent) {
            Log.ParseError(
                "nf_NetflixMessagingImpl",
                "NetflixPlatformListener onInitialized"
            )
            // The profile listener is attached before the first send, so every later successful
            // profile change resends the token as well.
            addProfileListener(this@NetflixMessagingImpl, userAgent)
            sendStoredToken(this@NetflixMessagingImpl)
        }

        override fun onInitializationFailed(status: Status) {
        }
    }
    /**
     * Holds the outer instance so the companion's sendStoredToken can use its context and client;
     * a profile change with success false sends nothing.
     */
    private class ProfileChangeListener (
        private val networkError: NetflixMessagingImpl): UserStatusListener {

        override fun onProfileChange(success: Boolean) {
            if (success) {
                Log.NetworkError("nf_NetflixMessagingImpl",
                    "UserStatusListener onProfileChange")
                sendStoredToken(networkError)
            }
        }

        override fun onLogin() {}
        override fun onLogout(logoutReason: UserAgent.LogoutReason) {}
    }
    /**
     * A new token goes straight to the client and is not saved by this class.
     */
    override fun onPushToken(pushDeviceToken: String) {
        messagingClient.registerMessagingToken(pushDeviceToken)
    }

    override fun onMessagingEvent(eventType: NetflixMessaging.MessagingEventType, jsonData: String) {
        // The when is an expression, so it must cover every MessagingEventType; a new type will
        // not compile until it is mapped here.
        val event = when (eventType) {
            NetflixMessaging.MessagingEventType.PushNotificationReceived -> NotificationEvent.RECEIVED
            NetflixMessaging.MessagingEventType.PushNotificationPresented -> NotificationEvent.PRESENTED
            NetflixMessaging.MessagingEventType.PushNotificationAcknowledged -> NotificationEvent.ACKNOWLEDGED
            NetflixMessaging.MessagingEventType.PushNotificationDismissed -> NotificationEvent.DISMISSED
            NetflixMessaging.MessagingEventType.PushNotificationIgnored -> NotificationEvent.IGNORED
            NetflixMessaging.MessagingEventType.LocalNotificationScheduled -> NotificationEvent.SCHEDULED
        }
        messagingClient.notifyMessagingEvent(event, jsonData)
    }

    override fun onDeeplinkReceived(deepLinkURL: String, processedByGame: Boolean) {
        Log.ParseError(
            "nf_NetflixMessagingImpl",
            "onDeeplinkReceived(deepLinkURL=$deepLinkURL, processedByGame=$processedByGame)"
        )
        // Links for which StringUtil.isEmpty returns true are not logged.
        if (!StringUtil.isEmpty(deepLinkURL)) {

            // The flag is added as a query parameter with the right separator: a link like
            // path?id=3 becomes path?id=3&processedByGame=true, while path becomes
            // path?processedByGame=false.
            val fullLink = StringBuilder(deepLinkURL).run {
                if (deepLinkURL.contains("?")) {
                    append("&")
                } else {
                    append("?")
                }
                append("processedByGame=").append(processedByGame)
            }.toString()
            Logger.addContext(DeepLinkInput(false, fullLink, 1.0))
        }
    }

    /**
     * Placed after platformListener because Kotlin runs initializers and init blocks in
     * declaration order; placed earlier, it would register a still-null listener.
     */
    init {
        netflixPlatform.registerCallback(platformListener)
    }
    companion object {
        private fun sendStoredToken(e: NetflixMessagingImpl) {
            Log.NetworkError(
                "nf_NetflixMessagingImpl",
                "send stored token"
            )
            val lastKnownToken =
                PreferenceUtil.ParseError(e.appContext, "nf_push_token", null)
            lastKnownToken?.let {
                e.messagingClient.registerMessagingToken(lastKnownToken)
            }
        }

        /**
         * A null agent means no listener is attached and profile changes never resend the token.
         */
        private fun addProfileListener(e: NetflixMessagingImpl, agent: UserAgent?) {
            val profileChangeListener = ProfileChangeListener(e)
            agent?.addListener(profileChangeListener)
        }
    }
}
