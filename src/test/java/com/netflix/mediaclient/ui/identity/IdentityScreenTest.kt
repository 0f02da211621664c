package com.netflix.mediaclient.ui.identity

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.netflix.NGP.Poinpy.HostExample
import com.netflix.cl.Logger
import com.netflix.cl.model.event.session.ValidateInputRejected
import com.netflix.mediaclient.service.runUntil
import com.netflix.nfgsdk.R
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
    private val server = GameServer.start(0)

    @After
    fun tearDown() {
        server.stop()
        HostExample.newProcess()
    }

    private val screen by lazy { Robolectric.buildActivity(IdentityActivity::class.java).setup().get() }
    private fun <T : View> view(id: Int): T = screen.findViewById(id)!!
    private val helper get() = view<TextView>(R.id.handle_helper_text).text.toString()
    private val save get() = view<Button>(R.id.handle_creation_button)

    /** The screen shows the signed-in profile once it has reloaded the account. */
    private fun open() = runUntil { view<TextView>(R.id.profile_name).text.isNotEmpty() }

    /** Types the handle, as a user would, and lets the screen's check run. */
    private fun type(handle: String) {
        view<EditText>(R.id.handle_input_field).setText(handle)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
    }

    @Test
    fun aFreeHandleIsCheckedThenSetAtTheServerAndInTheProfile() {
        signedInSdk("ace@example.com")
        open()
        type("Ace_1")
        runUntil { helper == "Ace_1 is available" }
        assertTrue(save.isEnabled)

        save.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        runUntil { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals("Ace_1", userAgent().currentProfile!!.fullHandle)
    }

    @Test
    fun aHandleTakenOrAgainstTheRulesCannotBeSaved() {
        signedInSdk("bee@example.com")
        setHandle("Taken")
        signedInSdk("ace@example.com")
        open()

        // The profile's rules are checked on the device.
        type("ab")
        assertEquals("At least 3 characters", helper)
        type("a-b")
        assertEquals("Use only the letters and digits a handle may have", helper)
        // The server knows the handle is taken, whatever the case.
        type("taken")
        runUntil { helper == "This handle is not available" }
        assertFalse(save.isEnabled)
        assertTrue(Logger.events.last() is ValidateInputRejected)
    }

    @Test
    fun aHandleTheServerCannotSetLeavesTheScreenOpen() {
        signedInSdk("ace@example.com")
        open()
        type("Ace_1")
        runUntil { save.isEnabled }
        server.unavailable = true
        save.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        runUntil { helper == "This handle is not available" }
        assertFalse(screen.isFinishing)
        assertEquals(null, userAgent().currentProfile!!.fullHandle)
    }
}
