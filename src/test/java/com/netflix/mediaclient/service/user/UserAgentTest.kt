package com.netflix.mediaclient.service.user

import android.content.Context
import android.net.ConnectivityManager
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.InitResult
import com.netflix.mediaclient.service.NetflixPlatformImpl
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.TestClientContext
import com.netflix.mediaclient.service.deviceauth.DeviceAuthAgent
import com.netflix.mediaclient.service.runUntil
import com.netflix.mediaclient.servicemgr.interface_.user.ProfileType
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UserAgentTest {
    private val ctx = TestClientContext()
    private val heard = mutableListOf<String>()
    private val listener = object : UserStatusListener {
        override fun onLogin() { heard += "login" }
        override fun onLogout(logoutReason: UserAgent.LogoutReason) { heard += "logout:$logoutReason" }
        override fun onProfileChange(success: Boolean) { heard += "profileChange:$success" }
    }

    /** Starts the platform with the SDK's agents, as NetflixPlatformProvider does, and hands out its user agent. */
    private fun startUserAgent(): UserAgentImpl {
        val logging = com.netflix.mediaclient.service.logging.ParseError(ctx)
        val agents = listOf(
            com.netflix.mediaclient.service.d.NoConnectionError(ctx), com.netflix.mediaclient.service.msl.AuthFailureError(ctx),
            DeviceAuthAgent(ctx), logging, com.netflix.mediaclient.service.e.JSONException(ctx),
            UserAgentImpl(ctx, listOf("msl", "deviceauth", "logging", "sso")),
        )
        val result = InitResult()
        NetflixPlatformImpl(ctx, agents, listOf(logging)).apply { NetworkError(result); JSONException() }
        runUntil { result.results.isNotEmpty() }
        return (result.results.single() as UserAgentImpl).also { it.addListener(listener) }
    }

    private fun profile(guid: String) = UserProfile(guid, guid, ProfileType.STANDARD, "en", false)

    @Test
    fun thePlatformStartsAndAFreshInstallIsNotSignedIn() {
        val result = InitResult()
        NetflixPlatformProvider.createNetflixPlatform(ctx).NetworkError(result)
        runUntil { result.results.isNotEmpty() }

        val userAgent = result.results.single() as UserAgent
        assertEquals(UserAgent.UserState.NotSignedIn, userAgent.userState)
        assertFalse(userAgent.isUserLoggedIn)
        assertNull(userAgent.currentProfile)
    }

    @Test
    fun signInWithNoSsoTokenOpensThePasswordScreen() {
        val userAgent = startUserAgent()
        userAgent.startSsoFlow()
        runUntil { ctx.shown.isNotEmpty() }
        assertEquals(listOf("login"), ctx.shown)
    }

    @Test
    fun stateFollowsSignInProfileSelectionAndLogout() {
        val userAgent = startUserAgent()
        userAgent.userManager.onSignedIn("owner", listOf(profile("p1"), profile("p2")))
        assertEquals(UserAgent.UserState.SignedInForceSelectProfile, userAgent.userState)

        // Offline, a profile without a user token from an earlier selection can't be selected.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
            .setActiveNetworkInfo(null)
        val selected = mutableListOf<Status>()
        val callback = object : UserAgentCallback { override fun onProfileSelected(status: Status) { selected += status } }
        userAgent.selectProfile("p1", null, callback)
        runUntil { selected.isNotEmpty() }
        assertEquals(StatusCode.SWITCH_PROFILE_OFFLINE_USERID_TOKEN_MISSING, selected[0].JSONException())

        // With the token kept from an earlier selection it can.
        (userAgent.a_().NetworkError(com.netflix.mediaclient.service.msl.AuthFailureError::class.java)).NetworkError("p1", "token")
        userAgent.selectProfile("p1", null, callback)
        runUntil { selected.size == 2 }
        assertEquals(StatusCode.OK, selected[1].JSONException())
        assertEquals(UserAgent.UserState.SignedIn, userAgent.userState)
        assertEquals("p1", userAgent.currentProfileGuid)

        val loggedOut = mutableListOf<Status>()
        userAgent.logoutUser(object : UserAgentCallback { override fun onLogoutComplete(status: Status, message: String?) { loggedOut += status } })
        runUntil { loggedOut.isNotEmpty() && heard.size == 3 }
        assertEquals(UserAgent.UserState.NotSignedIn, userAgent.userState)
        assertEquals(listOf("profileChange:false", "profileChange:true", "logout:UserInitiated"), heard)

        // Logging out again is answered at once, and nobody hears of it.
        userAgent.logoutUser(object : UserAgentCallback { override fun onLogoutComplete(status: Status, message: String?) { loggedOut += status } })
        runUntil { loggedOut.size == 2 }
        assertEquals(StatusCode.OK, loggedOut[1].JSONException())
        assertEquals(3, heard.size)
    }

    @Test
    fun aSignInIsKeptAcrossRestarts() {
        startUserAgent().userManager.onSignedIn("owner", listOf(profile("p1")))
        val restarted = startUserAgent()
        assertEquals(UserAgent.UserState.SignedInForceSelectProfile, restarted.userState)
        assertEquals(listOf("p1"), restarted.allProfiles!!.map { it.profileGuid })
    }
}
