// Stand-in for the client-logging library's push events (see com.netflix.cl.Logger).
package com.netflix.cl.model.event.discrete

import com.netflix.cl.model.TrackingInfo

/** An event that carries tracking info. */
abstract class DiscreteEventTracked : DiscreteEvent()

data class PushNotificationReceived(val time: Long, val platformTime: Long, val trackingInfo: TrackingInfo) : DiscreteEventTracked()

data class PushNotificationPresented(val platformTime: Long, val trackingInfo: TrackingInfo) : DiscreteEventTracked()

data class PushNotificationAcknowledged(val platformTime: Long, val trackingInfo: TrackingInfo) : DiscreteEventTracked()

data class PushNotificationDismissed(val platformTime: Long, val trackingInfo: TrackingInfo) : DiscreteEventTracked()

data class LocalNotificationScheduled(
    val localTrackingGuid: String?,
    val scheduledTime: Long,
    val platformTime: Long,
    val trackingInfo: TrackingInfo,
) : DiscreteEventTracked()
