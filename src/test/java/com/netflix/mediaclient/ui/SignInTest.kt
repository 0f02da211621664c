/*
 * Tests the SDK's sign-in screens by running colon-separated call strings through eventsOf and
 * then reading back two results: the events the game received, each as a map of strings, and the
 * screens the SDK asked for, which are taken from the "nf_sdkUi" log. The tests read the user
 * agent's state and selected profile directly from userAgent(). The profile and PIN cases put a
 * Profile call before the SignIn call that names the same profile. Screens are found with
 * HostExample.screen and driven through their views or their view bindings.
 */
package com.netflix.mediaclient.ui

import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import com.netflix.NGP.Poinpy.HostExample
import com.netflix.mediaclient.service.user.UserAgent.UserState
import com.netflix.mediaclient.ui.auth.login.LoginActivity
import com.netflix.mediaclient.ui.profiles_gate.ProfilesGateActivity
import androidx.recyclerview.widget.RecyclerView
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.CurrentLocation
import com.netflix.nfgsdk.databinding.LoginFormBinding
import com.netflix.nfgsdk.internal.eventsOf
import com.netflix.nfgsdk.internal.userAgent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog

/**
 * A new user signs in on the SDK's screens, opened from the game's NetflixCheckUserAuth, against
 * the stand-in game server; the host example types into the screens as a user does.
 */
@RunWith(RobolectricTestRunner::class)
class SignInTest {
    /**
     * JUnit runs this after every test in the class, whether the test passed or failed.
     */
    @After
    fun tearDown() = HostExample.newProcess()

    /**
     * Returns the message of each entry under the "nf_sdkUi" tag, in logged order, for example
     * "showLoginPasswordUi".
     */
    private fun screensAsked() = ShadowLog.getLogsForTag("nf_sdkUi").map { it.msg }

    /** The player of each user state change the game got. */
    private fun players(events: List<Map<String, String>>) = events.filter { it["id"] == "netflixUserStateChange" }.map { it["userLoginId"] }

    /**
     * Covers an account whose only profile is selected without a profiles gate.
     */
    @Test
    fun aUserWithOneProfileSignsInAndTheGameIsToldItsPlayer() {
        // A SignIn call gives the email and then the password, separated by colons.
        val events = eventsOf("SignIn:solo@example.com:secret")
        // No profiles gate: the only profile is selected.
        assertEquals(listOf("showLoginPasswordUi"), screensAsked())
        // The screen shows, the user state changes twice and the screen hides, so the game gets
        // four events in that order.
        assertEquals(listOf("netflixUiVisible", "netflixUserStateChange", "netflixUserStateChange", "netflixUiHidden"), events.map { it["id"] })
        // The first state change has an empty userLoginId and the second names the player, so
        // players returns ["", "player-1"].
        assertEquals(listOf("", "player-1"), players(events))
        // Index 2 is the second netflixUserStateChange in the order checked above, which is the
        // one that carries the player.
        assertTrue(events[2]["userAccessToken"]!!.startsWith("access-"))
    }

    @Test
    fun withSeveralProfilesTheGateOpensAndThePickedProfileIsSelected() {
        // A fourth field in the SignIn call names the profile to pick on the gate.
        val events = eventsOf("Profile:family@example.com:Kids", "SignIn:family@example.com:secret:Kids")
        // The gate is asked for after the password screen, with the reason
        // currentProfileIncomplete.
        assertEquals(listOf("showLoginPasswordUi", "showProfileGate currentProfileIncomplete"), screensAsked())
        assertEquals(listOf("", "player-2"), players(events))
        assertEquals(UserState.SignedIn, userAgent().userState)
        assertEquals("Kids", userAgent().currentProfile!!.profileName)
    }

    @Test
    fun aProfileGuardedByAPinIsSelectedWithItsPin() {
        // A fifth field holds the PIN, and it is the same PIN in both calls.
        val events = eventsOf("Profile:family@example.com:Kids:1234", "SignIn:family@example.com:secret:Kids:1234")
        assertEquals(listOf("", "player-2"), players(events))
        assertEquals("Kids", userAgent().currentProfile!!.profileName)
    }

    @Test
    fun aWrongPinIsRefusedInThePinDialog() {
        // The PIN typed, 0000, differs from the 1234 the profile was given.
        eventsOf("Profile:family@example.com:Kids:1234", "SignIn:family@example.com:secret:Kids:0000")
        // The dialog is looked up by its tag in the gate's fragment manager; requireView throws if
        // the fragment has no view.
        val pinDialog = HostExample.screen<ProfilesGateActivity>()!!.supportFragmentManager.findFragmentByTag("ProfilePinDialogFragment_TAG")!!.requireView()
        assertEquals("Incorrect PIN.", pinDialog.findViewById<TextView>(R.id.pin_message)!!.text.toString())
        assertEquals("", pinDialog.findViewById<EditText>(R.id.pin_input)!!.text.toString())
        // The user stays signed in, but in a state that still requires a profile to be picked.
        assertEquals(UserState.SignedInForceSelectProfile, userAgent().userState)
    }

    @Test
    fun aWrongPasswordOrAnEmptyFieldShowsWhyAndSignsNobodyIn() {
        val events = eventsOf("SignIn:someone@example.com:wrong")
        // Binds the login form of the open LoginActivity so its fields and errors can be read and
        // driven.
        val form = LoginFormBinding.bind(HostExample.screen<LoginActivity>()!!.findViewById(R.id.login_form))
        assertEquals("Incorrect password. Please try again.", form.passwordInlineError.text.toString())
        assertEquals(UserState.NotSignedIn, userAgent().userState)
        // Only netflixUiVisible arrives: with no state change, the login screen stays open and no
        // netflixUiHidden follows.
        assertEquals(listOf("netflixUiVisible"), events.map { it["id"] })

        // An empty field is refused on the screen, before any request.
        form.loginPassword.setText("")
        form.loginActionButton.performClick()
        assertEquals("Please enter a valid password.", form.passwordInlineError.text.toString())
        // The button stays enabled after the refusal, so the user can try again.
        assertTrue(form.loginActionButton.isEnabled)
    }

    @Test
    fun theCountryListShowsTheCurrentLocationFirstAndSetsThePickedCountry() {
        // This call on its own leaves the login screen open, with its country picker.
        eventsOf("NetflixCheckUserAuth")
        val picker = LoginFormBinding.bind(HostExample.screen<LoginActivity>()!!.findViewById(R.id.login_form)).countryPicker
        // At first, the device's country.
        assertEquals("US", picker.country!!.code)
        picker.performClick()
        // Runs the main-looper work posted by the click, so the country dialog is showing.
        shadowOf(Looper.getMainLooper()).idle()
        val list = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.recyclerView)!!
        // The list gets no children until it is measured and laid out; the 1000 by 2000 bounds
        // give room for at least five rows.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        // Row 0 is a current-location header bound through CurrentLocation, and it shows the
        // country name without a calling code.
        assertEquals("United States", CurrentLocation.bind(list.getChildAt(0)).text.text.toString())
        // Row 4 is a plain TextView that shows the name followed by the calling code.
        assertEquals("France (+33)", (list.getChildAt(4) as TextView).text.toString())
        list.getChildAt(4).performClick()
        assertEquals("FR", picker.country!!.code)
    }

    /**
     * The server's answer to the logout request stops in its hidden-string decoder; the logout
     * counts as a failed request, and the user agent still signs the user out on the device.
     */
    @Test
    fun logoutReturnsToNotSignedInAndTellsTheGame() {
        // SignOut runs after a successful SignIn in the same run.
        val events = eventsOf("SignIn:solo@example.com:secret", "SignOut")
        assertEquals(UserState.NotSignedIn, userAgent().userState)
        // The logout adds a third state change with an empty player.
        assertEquals(listOf("", "player-1", ""), players(events))
    }
}
