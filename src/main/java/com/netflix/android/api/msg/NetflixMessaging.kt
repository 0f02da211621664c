package com.netflix.android.api.msg

/**
 * Hands the game's push token, messaging events and deep links to the SDK.
 */
interface NetflixMessaging {
    enum class MessagingEventType {
        PushNotificationReceived,
        PushNotificationPresented,
        PushNotificationAcknowledged,
        PushNotificationDismissed,
        PushNotificationIgnored,
        LocalNotificationScheduled
    }

    fun onPushToken(pushDeviceToken: String)

    fun onMessagingEvent(eventType: MessagingEventType, jsonData: String)

    fun onDeeplinkReceived(deepLinkURL: String, processedByGame: Boolean)
}
