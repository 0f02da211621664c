/*
 * Exercises the user agent's sign-in states on a platform built from the SDK's agents. It covers a
 * fresh install and the password screen when no SSO token exists. It covers profile selection
 * offline with and without a token handed to MslAgent, user and backend logouts, a logout written
 * to another game's content provider, and a sign-in kept across restarts. Within each test, every
 * platform shares one TestClientContext, whose shown list records UI requests, and one listener,
 * whose heard list records login, logout and profile-change events in order. Most tests skip the
 * network by calling userManager.onSignedIn, which signs the agent in with the given profiles.
 */
package com.netflix.mediaclient.service.user

import android.content.ComponentName
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.content.pm.ProviderInfo
import android.database.Cursor
import android.database.MatrixCursor
import android.net.ConnectivityManager
import android.net.Uri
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UserAgentTest {
    /**
     * Each test instance gets a new context, and every startUserAgent call in that test reuses it,
     * with the same shown list and the same fixed id.
     */
    private val ctx = TestClientContext()
    private val heard = mutableListOf<String>()
    /**
     * Events are appended as they arrive, so tests can assert their exact sequence.
     */
    private val listener = object : UserStatusListener {
        override fun onLogin() { heard += "login" }
        override fun onLogout(logoutReason: UserAgent.LogoutReason) { heard += "logout:$logoutReason" }
        override fun onProfileChange(success: Boolean) { heard += "profileChange:$success" }
    }

    /** Starts the platform with the SDK's agents, as NetflixPlatformProvider does, and hands out its user agent. */
    private fun startUserAgent(): UserAgentImpl {
        val logging = com.netflix.mediaclient.service.logging.LoggingAgent(ctx)
        val agents = listOf(
            com.netflix.mediaclient.service.d.NetworkAgent(ctx), com.netflix.mediaclient.service.msl.MslAgent(ctx),
            DeviceAuthAgent(ctx), logging, com.netflix.mediaclient.service.e.SsoAgent(ctx),
            UserAgentImpl(ctx, listOf("msl", "deviceauth", "logging", "sso")),
        )
        val result = InitResult()
        NetflixPlatformImpl(ctx, agents, listOf(logging)).apply { registerCallback(result); initialize() }
        runUntil { result.results.isNotEmpty() }
        // The listener is attached only after start-up, so nothing that happens while the platform
        // starts is heard.
        return (result.results.single() as UserAgentImpl).also { it.addListener(listener) }
    }

    /**
     * Uses the guid for the first two constructor arguments, for example profile("p1"), with a
     * STANDARD type and "en".
     */
    private fun profile(guid: String) = UserProfile(guid, guid, ProfileType.STANDARD, "en", false)

    @Test
    fun thePlatformStartsAndAFreshInstallIsNotSignedIn() {
        val result = InitResult()
        // Uses the provider's factory rather than startUserAgent, so the agent list here is the
        // one the SDK itself builds.
        NetflixPlatformProvider.createNetflixPlatform(ctx).registerCallback(result)
        runUntil { result.results.isNotEmpty() }

        val userAgent = result.results.single() as UserAgent
        // A fresh install has no stored account, so the agent reports NotSignedIn, not logged in,
        // and no current profile.
        assertEquals(UserAgent.UserState.NotSignedIn, userAgent.userState)
        assertFalse(userAgent.isUserLoggedIn)
        assertNull(userAgent.currentProfile)
    }

    @Test
    fun signInWithNoSsoTokenOpensThePasswordScreen() {
        val userAgent = startUserAgent()
        // The screen request is asynchronous, so the test waits on shown instead of checking right
        // after the call.
        userAgent.startSsoFlow()
        runUntil { ctx.shown.isNotEmpty() }
        assertEquals(listOf("login"), ctx.shown)
    }

    @Test
    fun stateFollowsSignInProfileSelectionAndLogout() {
        val userAgent = startUserAgent()
        // Two profiles and none selected yet leave the agent in SignedInForceSelectProfile.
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
        (userAgent.a_().NetworkError(com.netflix.mediaclient.service.msl.MslAgent::class.java)).NetworkError("p1", "token")
        userAgent.selectProfile("p1", null, callback)
        runUntil { selected.size == 2 }
        assertEquals(StatusCode.OK, selected[1].JSONException())
        assertEquals(UserAgent.UserState.SignedIn, userAgent.userState)
        assertEquals("p1", userAgent.currentProfileGuid)

        val loggedOut = mutableListOf<Status>()
        userAgent.logoutUser(object : UserAgentCallback { override fun onLogoutComplete(status: Status, message: String?) { loggedOut += status } })
        runUntil { loggedOut.isNotEmpty() && heard.size == 3 }
        assertEquals(UserAgent.UserState.NotSignedIn, userAgent.userState)
        // The refused offline selection fires profileChange:false, the accepted one
        // profileChange:true, and the logout is reported as UserInitiated. The runUntil above
        // waits for all three, so heard is not read before the logout event lands.
        assertEquals(listOf("profileChange:false", "profileChange:true", "logout:UserInitiated"), heard)

        // Logging out again is answered at once, and nobody hears of it.
        userAgent.logoutUser(object : UserAgentCallback { override fun onLogoutComplete(status: Status, message: String?) { loggedOut += status } })
        runUntil { loggedOut.size == 2 }
        assertEquals(StatusCode.OK, loggedOut[1].JSONException())
        // heard stays at three: a logout while already signed out answers OK but notifies no
        // listener.
        assertEquals(3, heard.size)
    }

    @Test
    fun aSignInAfterALogoutTheBackendAskedForCanBeLoggedOut() {
        val userAgent = startUserAgent()
        userAgent.userManager.onSignedIn("owner", listOf(profile("p1")))
        // The state is checked without pumping the looper, so requestMslLogout must sign the agent
        // out synchronously.
        userAgent.requestMslLogout()
        assertEquals(UserAgent.UserState.NotSignedIn, userAgent.userState)

        // Signs in again after the backend-requested logout, to check that this new session can
        // still be logged out through logoutUser.
        userAgent.userManager.onSignedIn("owner", listOf(profile("p1")))
        val loggedOut = mutableListOf<Status>()
        userAgent.logoutUser(object : UserAgentCallback { override fun onLogoutComplete(status: Status, message: String?) { loggedOut += status } })
        runUntil { loggedOut.isNotEmpty() }
        assertEquals(UserAgent.UserState.NotSignedIn, userAgent.userState)
    }

    /** The NGP store of another game on the device, holding a logout. */
    class OtherGameStore : ContentProvider() {
        override fun onCreate() = true
        /**
         * Answers any query with one row: the blob when the first requested column is logoutstore,
         * null otherwise.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor =
            MatrixCursor(projection).apply { addRow(arrayOf(projection!![0].takeIf { it == "logoutstore" }?.let { blob })) }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0

        companion object {
            /**
             * Held in the companion so the provider instance Robolectric creates reads whatever
             * the test set last.
             */
            var blob: String? = null
        }
    }

    @Test
    fun aLogoutInAnotherGameAfterTheSignInCallsForASharedLogout() {
        val userAgent = startUserAgent()
        val checks = mutableListOf<Boolean>()
        userAgent.performSharedLogoutCheck { checks += it }
        // With no other game's store installed yet, the check reports false.
        runUntil { checks.size == 1 }

        val pm = RuntimeEnvironment.getApplication().packageManager
        // Installs com.other.game with a provider under an intent filter for
        // StoreConfig.STORE_ACTION, so a query for that action finds it.
        shadowOf(pm).installPackage(PackageInfo().apply { packageName = "com.other.game" })
        shadowOf(pm).addOrUpdateProvider(ProviderInfo().apply {
            authority = "com.other.game.ngpstore"; packageName = "com.other.game"; name = OtherGameStore::class.java.name
        })
        shadowOf(pm).addIntentFilterForProvider(ComponentName("com.other.game", OtherGameStore::class.java.name),
            IntentFilter(com.netflix.nfgsdk.internal.storage.StoreConfig.STORE_ACTION))
        Robolectric.setupContentProvider(OtherGameStore::class.java, "com.other.game.ngpstore")
        // The logout time is a minute ahead, so it falls after any sign-in made during the test.
        OtherGameStore.blob = """{"writer":"com.other.game","logoutTime":${System.currentTimeMillis() + 60_000}}"""
        userAgent.performSharedLogoutCheck { checks += it }
        runUntil { checks.size == 2 }

        // A logout this app wrote itself is not another app's.
        OtherGameStore.blob = """{"writer":"${RuntimeEnvironment.getApplication().packageName}","logoutTime":${System.currentTimeMillis() + 60_000}}"""
        userAgent.performSharedLogoutCheck { checks += it }
        runUntil { checks.size == 3 }
        // Expected results are false with no other store, true for the other game's logout, and
        // false for a logout whose writer is this app's own package.
        assertEquals(listOf(false, true, false), checks)
    }

    @Test
    fun aSignInIsKeptAcrossRestarts() {
        // The first platform is left running. The second start still finds the account with p1 and
        // no profile selected, hence SignedInForceSelectProfile.
        startUserAgent().userManager.onSignedIn("owner", listOf(profile("p1")))
        val restarted = startUserAgent()
        assertEquals(UserAgent.UserState.SignedInForceSelectProfile, restarted.userState)
        assertEquals(listOf("p1"), restarted.allProfiles!!.map { it.profileGuid })
    }
}
