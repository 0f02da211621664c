/*
 * Holds helpers that other tests in the package import, and tests of core SDK behaviour that the
 * game sees. eventsOf starts the host example with the given calls and collects every event map it
 * delivers. keptSignIn writes an account into the user agent's preferences before the host starts,
 * profile builds profiles whose fields all derive from one id, and offline removes the active
 * network. userAgent reaches the running UserAgentImpl through the platform provider, so it works
 * only after the host has started the platform.
 */
package com.netflix.nfgsdk.internal

import android.content.Context
import android.net.ConnectivityManager
import com.google.gson.Gson
import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.game.GameplayStart
import com.netflix.cl.model.event.discrete.game.GameplayStop
import com.netflix.NGP.Poinpy.HostExample
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.runUntil
import com.netflix.mediaclient.service.user.UserAgentImpl
import com.netflix.mediaclient.servicemgr.interface_.user.ProfileType
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Runs the host example with these calls (after Init) and returns the events the game got. */
fun eventsOf(vararg calls: String): MutableList<Map<String, String>> =
    mutableListOf<Map<String, String>>().also { events -> HostExample.start(calls.toList()) { _, map -> events += map } }

/** A user who signed in at an earlier run, as the user agent keeps the account in the app's preferences. */
fun keptSignIn(vararg profiles: UserProfile, selected: String?) {
    // commit writes the preferences before it returns, so the account is stored before eventsOf
    // starts the host.
    RuntimeEnvironment.getApplication().getSharedPreferences("nf_user", Context.MODE_PRIVATE).edit().putString(
        "account", Gson().toJson(mapOf("ownerGuid" to "owner", "profiles" to profiles.toList(), "currentProfileGuid" to selected))
    ).commit()
}

/**
 * Each field is built from the id; for example, profile("p1", "en") gets token-p1, gamer-p1,
 * log-p1 and ucid player-p1.
 */
fun profile(id: String, language: String) = UserProfile(
    id, id, ProfileType.STANDARD, language, false,
    gamerAccessToken = "token-$id", gamerProfileId = "gamer-$id", loggingId = "log-$id", ucid = "player-$id",
)

/**
 * With a null active network, the connectivity manager reports that no network is active.
 */
fun offline() = shadowOf(RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
    .setActiveNetworkInfo(null)

/**
 * The !! calls fail if the platform is not set or the service is not found.
 */
fun userAgent(): UserAgentImpl = NetflixPlatformProvider.netflixPlatform!!.NoConnectionError().NetworkError(UserAgentImpl::class.java)!!

@RunWith(RobolectricTestRunner::class)
class SdkCoreTest {
    @After
    fun tearDown() = HostExample.newProcess()

    /**
     * The smallest SDK screen there is: it names an activity and adds no other behaviour.
     */
    class SdkScreen : SdkBaseActivity() {
        override val netflixActivityName = NetflixActivityStateManager.NetflixActivityName.IdentityActivity
    }

    @Test
    fun currentProfileDataAnswersFromTheUserAgent() {
        // The locale pt-BR reaches the game split into language "pt" and country "BR".
        keptSignIn(profile("p1", "pt-BR"), selected = "p1")
        val events = eventsOf("NetflixGetCurrentProfileData")
        assertEquals(listOf(mapOf(
            "id" to "CurrentProfileRetrieved", "userAccessToken" to "token-p1", "userLoginId" to "player-p1",
            "language" to "pt", "country" to "BR",
        )), events)
    }

    @Test
    fun profileChangeAndLogoutReachTheGameAsUserStateChanges() {
        keptSignIn(profile("p1", "en"), profile("p2", "fr-CA"), selected = "p1")
        // With no calls made, the list collects only the events that the actions below cause.
        val events = eventsOf()
        // Offline, a profile that kept its user token from an earlier selection is selected.
        offline()
        userAgent().a_().NetworkError(com.netflix.mediaclient.service.msl.MslAgent::class.java)!!.NetworkError("p2", "token")
        userAgent().selectProfile("p2", null, null)
        // Each runUntil waits for the event from one action before the next action runs, so the
        // order of the events is fixed.
        runUntil { events.size == 1 }
        userAgent().logoutUser(null)
        runUntil { events.size == 2 }

        assertEquals(listOf(
            mapOf("id" to "netflixUserStateChange", "userChanged" to "true", "userAccessToken" to "token-p2",
                "userLoginId" to "player-p2", "language" to "fr", "country" to "CA", "userGamerName" to ""),
            mapOf("id" to "netflixUserStateChange", "userChanged" to "true", "userAccessToken" to "",
                "userLoginId" to "", "language" to "en", "country" to "", "userGamerName" to ""),
        ), events)
    }

    @Test
    fun aSignedInPlayerIsLoggedPlayingUntilAnSdkScreenComesOver() {
        eventsOf("SignIn:player@example.com:secret")
        // The session id is read after sign-in, and GameplayStart was logged with that id.
        val sessionId = NetflixPlatformProvider.gamePlaySessionId
        assertTrue(Logger.events.contains(GameplayStart(checkNotNull(sessionId))))
        // Opening an SDK screen over the game leads to a GameplayStop for the same session.
        Robolectric.buildActivity(SdkScreen::class.java).setup()
        runUntil { Logger.events.any { it is GameplayStop && it.gamePlaySessionId == sessionId } }
    }

    @Test
    fun sdkScreensShownAndHiddenReachTheGame() {
        val events = eventsOf()
        // setup takes the screen to resumed, which sends netflixUiVisible.
        val screen = Robolectric.buildActivity(SdkScreen::class.java).setup()
        runUntil { events.size == 1 }
        // Pausing and stopping the screen sends netflixUiHidden.
        screen.pause().stop()
        runUntil { events.size == 2 }
        assertEquals(listOf(mapOf("id" to "netflixUiVisible"), mapOf("id" to "netflixUiHidden")), events)
    }
}
