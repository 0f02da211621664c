package com.netflix.nfgsdk.internal

import android.util.Base64
import com.netflix.NGP.Poinpy.HostExample
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.eventAdded
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

/** The sign-in controllers' branches, reached through the wrapper's NetflixCheckUserAuth. */
@RunWith(RobolectricTestRunner::class)
class SignInControllerTest {
    @After
    fun tearDown() = HostExample.newProcess()

    /** What the wrapper logged of the access result, and the screens the SDK asked for. */
    private fun outcome() = ShadowLog.getLogs().filter { it.tag == "nf_sdkUi" || it.msg.startsWith("requestPlayerAccess") }.map { it.msg }

    /** An offline token kept from an earlier check, valid until [expiry] (ms). */
    private fun keptOfflineToken(expiry: Long) {
        val claims = Base64.encodeToString("""{"exp":${expiry / 1000}}""".toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
        eventAdded.NoConnectionError(RuntimeEnvironment.getApplication(), "pref_ngp_offlinetoken", "h.$claims.s")
    }

    @Test
    fun signedInRunsTheAccessCheckAndALogoutTheServerAsksForIsDoneAtTheNextCheck() {
        keptSignIn(profile("p1", "en"), selected = "p1")
        val events = eventsOf("NetflixCheckUserAuth", "NetflixCheckUserAuth")
        // The game server doesn't know the token kept on the device: it denies access and asks for
        // a logout, which the next check performs; the game is told that nobody plays.
        assertEquals(listOf("requestPlayerAccess error=NGP_ACCESS_DENIED"), outcome())
        assertEquals(listOf(mapOf("id" to "netflixUserStateChange", "userChanged" to "false", "userAccessToken" to "",
            "userLoginId" to "", "language" to "en", "country" to "", "userGamerName" to "")), events)
        assertEquals(UserAgent.UserState.NotSignedIn, userAgent().userState)
    }

    @Test
    fun signedInWithoutAProfileOpensTheProfilesGate() {
        keptSignIn(profile("p1", "en"), profile("p2", "en"), selected = null)
        eventsOf("NetflixCheckUserAuth")
        assertEquals(listOf("showProfileGate currentProfileIncomplete"), outcome())
    }

    @Test
    fun offlineAValidOfflineLoginGrantsAccessAndTellsTheGameItsPlayer() {
        keptSignIn(profile("p1", "en"), selected = "p1")
        keptOfflineToken(System.currentTimeMillis() + 60_000)
        offline()
        val events = eventsOf("NetflixCheckUserAuth")
        assertEquals(listOf("requestPlayerAccess success"), outcome())
        assertEquals(listOf("player-p1"), events.map { it["userLoginId"] })
    }

    @Test
    fun offlineAnExpiredOfflineLoginIsReported() {
        keptSignIn(profile("p1", "en"), selected = "p1")
        keptOfflineToken(System.currentTimeMillis() - 60_000)
        offline()
        eventsOf("NetflixCheckUserAuth")
        assertEquals(listOf("onOfflineTokenExpired NGP_OFFLINE_TOKEN_EXPIRED", "launchErrorActivityForStatus NGP_OFFLINE_TOKEN_EXPIRED"), outcome())
    }

    @Test
    fun offlineWithNobodySignedInTheSdkFailsToStart() {
        offline()
        eventsOf("NetflixCheckUserAuth")
        assertEquals(listOf("onSdkInitFailed NO_CONNECTIVITY", "launchErrorActivityForStatus NO_CONNECTIVITY"), outcome())
    }
}
