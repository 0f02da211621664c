/*
 * Exercises NetflixMessaging from an SDK signed in through signedInSdk, with a GameServer per test
 * instance. Push tokens and their consent are checked at the server, and messaging events and deep
 * links in the Logger. Calls return before their work is done, so the tests poll
 * server.pushConsent or Logger.events with runUntil.
 */
package com.netflix.nfgsdk.internal.g

import android.app.NotificationManager
import android.content.Context
import com.netflix.NGP.Poinpy.HostExample
import com.netflix.android.api.msg.NetflixMessaging
import com.netflix.android.api.msg.NetflixMessaging.MessagingEventType
import com.netflix.cl.Logger
import com.netflix.cl.model.context.DeepLinkInput
import com.netflix.cl.model.event.discrete.LocalNotificationScheduled
import com.netflix.cl.model.event.discrete.PushNotificationDismissed
import com.netflix.cl.model.event.discrete.PushNotificationReceived
import com.netflix.mediaclient.service.runUntil
import com.netflix.nfgsdk.internal.playeridentity.signedInSdk
import com.netflix.nfgsdk.internal.userAgent
import gameserver.GameServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** NetflixMessaging from the SDK's start, with a signed-in player and the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class MessagingTest {
    private val server = GameServer.start(0)

    @After
    fun tearDown() {
        server.stop()
        HostExample.newProcess()
    }

    /**
     * Signs in the given login id; !! fails when the SDK has no messaging component.
     */
    private fun messaging(): NetflixMessaging = signedInSdk("ace@example.com").netflixMessaging!!

    @Test
    fun withNotificationsTurnedOffThePushConsentIsRevoked() {
        val messaging = messaging()
        messaging.onPushToken("push-token-1")
        // The token's consent appears at the server once registration is done.
        runUntil { server.pushConsent("push-token-1") != null }

        val notifications = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // With notifications disabled through the shadow, sending the same token again makes the
        // server drop its consent.
        shadowOf(notifications).setNotificationsEnabled(false)
        messaging.onPushToken("push-token-1")
        runUntil { server.pushConsent("push-token-1") == null }
    }

    @Test
    fun theKeptTokenIsRegisteredAgainForTheNextPlayerSelected() {
        messaging().onPushToken("push-token-1")
        runUntil { server.pushConsent("push-token-1") != null }
        // Holds whatever the server recorded for the first player, so the wait below detects a
        // change.
        val ace = server.pushConsent("push-token-1")

        // Another player signs in on this device: the token kept is registered for them.
        signedInSdk("bee@example.com")
        runUntil { server.pushConsent("push-token-1") != ace }
        // The consent now belongs to the newly selected profile's ucid.
        assertEquals(userAgent().currentProfile!!.ucid, server.pushConsent("push-token-1"))
    }

    @Test
    fun messagingEventsAreLoggedWithTheirTracking() {
        val messaging = messaging()
        // Sign-in may already have logged events, so counts are checked relative to this starting
        // size.
        val logged = Logger.events.size
        messaging.onMessagingEvent(MessagingEventType.PushNotificationReceived, """{"trackingInfo":{"messageGuid":"m1"}}""")
        runUntil { Logger.events.size == logged + 1 }
        val received = Logger.events.last() as PushNotificationReceived
        // The messageGuid in trackingInfo is carried through to the logged event.
        assertEquals("m1", received.trackingInfo.toJSONObject().getString("messageGuid"))

        // Ignored is logged as dismissed.
        messaging.onMessagingEvent(MessagingEventType.PushNotificationIgnored, "{}")
        runUntil { Logger.events.size == logged + 2 }
        assertEquals(PushNotificationDismissed::class, Logger.events.last()::class)

        // A scheduled notification whose data is not JSON is not logged; the next one is.
        messaging.onMessagingEvent(MessagingEventType.LocalNotificationScheduled, "not json")
        messaging.onMessagingEvent(MessagingEventType.LocalNotificationScheduled, """{"localTrackingGuid":"g1","scheduledTime":5}""")
        // The count grows by one for the two scheduled calls, so only the JSON one was logged.
        runUntil { Logger.events.size == logged + 3 }
        val scheduled = Logger.events.last() as LocalNotificationScheduled
        assertEquals("g1", scheduled.localTrackingGuid)
        // scheduledTime 5 from the JSON is read as a Long.
        assertEquals(5L, scheduled.scheduledTime)
    }

    @Test
    fun deepLinksAreLoggedWithWhetherTheGameProcessedThem() {
        val messaging = messaging()
        // Cleared first, so the contexts compared below come only from these deep links.
        Logger.removeAllContexts()
        messaging.onDeeplinkReceived("game://level?id=2", true)
        messaging.onDeeplinkReceived("game://home", false)
        // The empty link adds no context, leaving two entries. processedByGame is appended with
        // '&' when the link already has a query and with '?' when it has none.
        messaging.onDeeplinkReceived("", true)
        assertEquals(
            listOf("game://level?id=2&processedByGame=true", "game://home?processedByGame=false"),
            Logger.contexts.map { (it as DeepLinkInput).deepLink },
        )
    }
}
