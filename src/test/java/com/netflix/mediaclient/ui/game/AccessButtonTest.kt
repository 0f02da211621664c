package com.netflix.mediaclient.ui.game

import android.view.View
import android.widget.TextView
import com.netflix.NGP.Poinpy.HostExample
import com.netflix.NGP.Poinpy.RunnerActivity
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.service.InitState
import com.netflix.mediaclient.service.runUntil
import com.netflix.mediaclient.ui.achievements.AchievementsActivity
import com.netflix.mediaclient.ui.error.ErrorActivity
import com.netflix.mediaclient.ui.identity.IdentityActivity
import com.netflix.mediaclient.ui.profiles_gate.ProfilesGateActivity
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.eventsOf
import com.netflix.nfgsdk.internal.keptSignIn
import com.netflix.nfgsdk.internal.profile
import com.netflix.nfgsdk.internal.userAgent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AccessButtonTest {
    private val visible = mapOf("id" to "netflixUiVisible")
    private val hidden = mapOf("id" to "netflixUiHidden")

    @After
    fun tearDown() {
        GamesMenuPopupWindow.hide()
        HostExample.newProcess()
    }

    /** NetflixShowMenu puts the button on the game's activity, NetflixHideMenu takes it away; the game hears both. */
    @Test
    fun showAndHideMenuReachTheGame() {
        val events = mutableListOf<Map<String, String>>()
        val shownOn = mutableListOf<Any?>()
        HostExample.start(listOf("NetflixShowMenu", "NetflixHideMenu")) { _, map ->
            events += map
            shownOn += GamesMenuPopupWindow.current()?.takeIf { it.isShowing }?.activity
        }
        assertEquals(listOf(visible, hidden), events)
        assertEquals(listOf(RunnerActivity.CurrentActivity, null), shownOn)
    }

    /** Shown twice on one activity, the game is told once; the button shows the profile, and goes at logout. */
    @Test
    fun theButtonShowsOnceWithTheProfileAndGoesAtLogout() {
        keptSignIn(profile("p1", "en"), selected = "p1")
        val events = eventsOf("NetflixShowMenu", "NetflixShowMenu")
        assertEquals(listOf(visible), events)
        assertEquals("p1", GamesMenuPopupWindow.current()!!.binding.messageHeader.text.toString())
        userAgent().logoutUser(null)
        runUntil { events.contains(hidden) }
        assertNull(GamesMenuPopupWindow.current())
    }

    /** The SDK UI service opens the error screen with the status's message and code; OK closes it. */
    @Test
    fun theErrorScreenShowsTheStatus() {
        val events = eventsOf()
        InitState.clientContext!!.values().launchErrorActivityForStatus(
            NetflixStatus(StatusCode.NETWORK_ERROR).apply { setMessage("No network.") })
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val screen = Robolectric.buildActivity(ErrorActivity::class.java, intent).setup()
        assertEquals("No network. (NETWORK_ERROR)", screen.get().findViewById<TextView>(R.id.messageTextView)!!.text.toString())
        runUntil { events == listOf(visible) }
        screen.get().findViewById<TextView>(R.id.primaryActionButton)!!.performClick()
        assertEquals(true, screen.get().isFinishing)
    }

    /**
     * A tap on the button opens the menu, whose entries open their screens: switch profile the
     * profiles gate, game handle the handle screen, the achievement count (shown) the achievements panel; sign out
     * logs out and closes the menu.
     */
    @Test
    fun theMenuEntriesOpenTheirScreens() {
        keptSignIn(profile("p1", "en"), selected = "p1")
        eventsOf("NetflixShowMenu")
        GamesMenuPopupWindow.current()!!.contentView.performClick()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val menu = Robolectric.buildActivity(MenuActivity::class.java, app.nextStartedActivity).setup().get()
        fun opens(id: Int): String? {
            menu.findViewById<View>(id)!!.performClick()
            return app.nextStartedActivity?.component?.className
        }
        // The count comes from the database, off the main thread.
        runUntil { menu.findViewById<TextView>(R.id.achievement_count)!!.text.isNotEmpty() }
        assertEquals("0 of 0 unlocked", menu.findViewById<TextView>(R.id.achievement_count)!!.text.toString())
        assertEquals(ProfilesGateActivity::class.java.name, opens(R.id.switch_profile_button))
        assertEquals(IdentityActivity::class.java.name, opens(R.id.manage_game_handle_button))
        assertEquals(AchievementsActivity::class.java.name, opens(R.id.achievement_count_group))
        menu.findViewById<View>(R.id.signOutSetting)!!.performClick()
        runUntil { !userAgent().isUserLoggedIn }
        assertTrue(menu.isFinishing)
    }
}
