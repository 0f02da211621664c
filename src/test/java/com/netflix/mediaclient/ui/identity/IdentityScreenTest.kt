/*
 * Tests the player identity API and the handle screen against a GameServer that each test instance
 * starts for itself and stops in tearDown. signedInSdk signs an account in and returns the SDK,
 * and setHandle gives the current profile a handle, so a test prepares other players before the
 * one it checks. The screen is created lazily on first use, which lets a test sign in before the
 * activity starts. Typing or clicking advances the main looper's clock so the screen's delayed
 * work runs, and runUntil then waits for the server's answer to show in the helper text. Setting
 * server.unavailable makes the server's requests fail.
 */
package com.netflix.mediaclient.ui.identity

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.netflix.NGP.Poinpy.HostExample
import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.game.GetCurrentPlayerIdentity
import com.netflix.cl.model.event.session.ValidateInputRejected
import com.netflix.mediaclient.service.runUntil
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.playeridentity.lookUp
import com.netflix.nfgsdk.internal.playeridentity.setHandle
import com.netflix.nfgsdk.internal.playeridentity.signedInSdk
import com.netflix.nfgsdk.internal.userAgent
import gameserver.GameServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class IdentityScreenTest {
    /**
     * JUnit creates a new instance for each test method, so every test gets its own server.
     */
    private val server = GameServer.start(0)

    @After
    fun tearDown() {
        // The server is stopped before HostExample.newProcess runs.
        server.stop()
        HostExample.newProcess()
    }

    /**
     * The activity is created only when first used, and by then the test's signedInSdk calls have
     * already run.
     */
    private val screen by lazy { Robolectric.buildActivity(IdentityActivity::class.java).setup().get() }
    /**
     * The !! makes a missing view fail the test straight away.
     */
    private fun <T : View> view(id: Int): T = screen.findViewById(id)!!
    /**
     * The getter reads the helper text again on each access, so runUntil sees each change as it
     * happens.
     */
    private val helper get() = view<TextView>(R.id.handle_helper_text).text.toString()
    private val save get() = view<Button>(R.id.handle_creation_button)

    /** The screen shows the signed-in profile once it has reloaded the account. */
    private fun open() = runUntil { view<TextView>(R.id.profile_name).text.isNotEmpty() }

    /** Types the handle, as a user would, and lets the screen's check run. */
    private fun type(handle: String) {
        view<EditText>(R.id.handle_input_field).setText(handle)
        // Advancing the looper's clock by 300 ms lets the delayed check that the screen posts
        // after the text changes run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
    }

    /**
     * The run from the SDK's start, printed step by step: a signed-in player gets itself, looks up
     * two players by id, checks and sets a handle on this screen, and sends a push token.
     */
    @Test
    fun theRunFromTheSdksStart() {
        // Bee signs in first, so the ucid read on the next line is Bee's, read before a second
        // sign-in replaces the current profile.
        signedInSdk("bee@example.com")
        val bee = userAgent().currentProfile!!.ucid!!
        // The handle goes to the profile that is current at this point, which is Bee's.
        setHandle("Bee")
        // Ace signs in second, and the test uses the SDK returned here from now on.
        val sdk = signedInSdk("ace@example.com")
        val identity = sdk.netflixPlayerIdentity!!

        val me = identity.getCurrentPlayer()!!
        println("run: getCurrentPlayer() -> playerId=${me.playerId} handle=${me.handle}")
        // The player id the game gets is the current profile's ucid.
        assertEquals(userAgent().currentProfile!!.ucid, me.playerId)
        // getCurrentPlayer logs a GetCurrentPlayerIdentity event that carries the same player id.
        assertEquals(me.playerId, (Logger.events.last() as GetCurrentPlayerIdentity).identity?.playerId)

        // One lookup asks for two players at once, and the result is keyed by player id.
        val found = identity.lookUp(listOf(bee, me.playerId))
        println("run: getPlayerIdentities([$bee, ${me.playerId}]) -> ${found.status} " +
            found.identities!!.mapValues { (_, r) -> "${r.status} handle=${r.playerIdentity?.handle}" })
        assertEquals("Bee", found.identities!![bee]!!.playerIdentity!!.handle)

        open()
        type("Ace_1")
        // The check reaches the server, so the test waits until the helper text shows the server's
        // answer.
        runUntil { helper == "Ace_1 is available" }
        println("run: handle screen, typed Ace_1 -> \"$helper\"")
        save.performClick()
        // Runs the delayed work that the save click posted; the screen then finishes once the
        // server accepts the handle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        runUntil { screen.isFinishing }
        val handle = identity.getCurrentPlayer()!!.handle
        println("run: handle screen, saved -> result ${shadowOf(screen).resultCode}, getCurrentPlayer().handle=$handle")
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals("Ace_1", handle)
        // A fresh lookup of Ace's own id now returns the saved handle as well.
        assertEquals("Ace_1", identity.lookUp(listOf(me.playerId)).identities!![me.playerId]!!.playerIdentity!!.handle)

        sdk.netflixMessaging!!.onPushToken("push-token-1")
        // The server records the consent under the token, with the player id as its value, once
        // the request arrives.
        runUntil { server.pushConsent("push-token-1") != null }
        println("run: onPushToken(push-token-1) -> registered at the server for ${server.pushConsent("push-token-1")}")
        assertEquals(me.playerId, server.pushConsent("push-token-1"))
    }

    @Test
    fun aHandleTakenOrAgainstTheRulesCannotBeSaved() {
        // Bee claims the handle "Taken" first; then Ace signs in and tries it on the screen.
        signedInSdk("bee@example.com")
        setHandle("Taken")
        signedInSdk("ace@example.com")
        open()

        // The profile's rules are checked on the device.
        type("ab")
        // Two characters are fewer than the three the rule asks for, and no server call is needed
        // to say so.
        assertEquals("At least 3 characters", helper)
        type("a-b")
        assertEquals("Use only the letters and digits a handle may have", helper)
        // The server knows the handle is taken, whatever the case.
        type("taken")
        runUntil { helper == "This handle is not available" }
        // A handle that is not available leaves the save button disabled.
        assertFalse(save.isEnabled)
        // The rejection is also logged as a ValidateInputRejected event.
        assertTrue(Logger.events.last() is ValidateInputRejected)
    }

    @Test
    fun aHandleTheServerCannotSetLeavesTheScreenOpen() {
        signedInSdk("ace@example.com")
        open()
        type("Ace_1")
        runUntil { save.isEnabled }
        // The server fails only after the check has passed, so the failure happens on the save
        // itself.
        server.unavailable = true
        save.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        // A failed save shows the same message as a taken handle.
        runUntil { helper == "This handle is not available" }
        assertFalse(screen.isFinishing)
        // The profile keeps a null fullHandle, so nothing was stored on the device.
        assertEquals(null, userAgent().currentProfile!!.fullHandle)
    }

    @Test
    fun theHandleTypedIsCheckedAgainWhenTheNetworkReturns() {
        signedInSdk("ace@example.com")
        open()
        // The server fails before the handle is typed, so the first check reports the handle as
        // not available.
        server.unavailable = true
        type("Ace_1")
        runUntil { helper == "This handle is not available" }
        server.unavailable = false
        // Sending the connectivity broadcast after the server recovers makes the screen check the
        // typed handle again.
        screen.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        runUntil { save.isEnabled }
    }
}
