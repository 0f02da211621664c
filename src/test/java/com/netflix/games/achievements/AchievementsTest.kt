package com.netflix.games.achievements

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.netflix.NGP.Poinpy.HostExample
import com.netflix.NGP.Poinpy.RunnerActivity
import com.netflix.android.api.common.NetflixSdkComponents
import com.netflix.android.api.netflixsdk.NetflixSdkProvider
import com.netflix.games.achievements.db.AchievementState as State
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.GameFeaturesAgent
import com.netflix.mediaclient.service.runUntil
import com.netflix.mediaclient.service.user.LoginParams
import com.netflix.mediaclient.service.user.UserAgentCallback
import com.netflix.mediaclient.service.user.UserAgentImpl
import com.netflix.mediaclient.ui.achievements.AchievementsActivity
import com.netflix.nfgsdk.R
import gameserver.GameServer
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo

/**
 * The achievements jobs from the SDK's start, with a player signed in at the stand-in server that
 * defines three achievements; each step prints what the game got.
 */
@RunWith(RobolectricTestRunner::class)
class AchievementsTest {
    private lateinit var server: GameServer
    private lateinit var game: RunnerActivity
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        HostExample.newProcess()
        server = GameServer.start(0)
        server.defineAchievement("first_steps", "First steps", "Start the game", false)
        server.defineAchievement("high_score", "High score", "Score 1000 points", false)
        server.defineAchievement("secret", "Secret", "Find the secret room", true)
    }

    @After
    fun tearDown() {
        server.stop()
        HostExample.newProcess()
    }

    /**
     * The SDK's Achievements for a signed-in player: the player signed in with the password and
     * selected a profile, then starts the game again (a new process), signed in.
     */
    private fun signedIn(): Achievements {
        start()
        val userAgent = NetflixPlatformProvider.netflixPlatform!!.NoConnectionError().NetworkError(UserAgentImpl::class.java)!!
        var selected = false
        userAgent.loginUser(LoginParams("player@example.com", "secret"), object : UserAgentCallback {
            override fun onLoginComplete(status: Status, accountOwnerGuid: String?) =
                userAgent.selectProfile(userAgent.allProfiles!!.first().profileGuid, null, this)
            override fun onProfileSelected(status: Status) { selected = true }
        })
        runUntil { selected }
        HostExample.newProcess()
        return start().achievements!!
    }

    /** Starts the SDK over the game's activity, and waits for the achievements feature to start. */
    private fun start(): NetflixSdkComponents {
        val sdk = NetflixSdkProvider.createNetflixSdkComponentProvider(app)
        game = Robolectric.buildActivity(RunnerActivity::class.java).setup().get()
        runUntil { (NetflixPlatformProvider.netflixPlatform?.NoConnectionError()?.JSONException(GameFeaturesAgent.NAME) as GameFeaturesAgent?)?.isReady() == true }
        return sdk
    }

    private fun connectivity() = shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)

    private fun list(achievements: Achievements) = result<AchievementsResult> { achievements.getAchievements(it) }.also {
        println("achievements: getAchievements -> ${it.status} ${it.achievements.map { a -> "${a.name}${if (a.isLocked) "" else " (unlocked)"}" }}")
    }

    private fun unlock(achievements: Achievements, name: String) = result<UnlockAchievementResult> { achievements.unlockAchievement(name, it) }.also {
        println("achievements: unlockAchievement($name) -> ${it.status}, locked=${it.achievement.isLocked}")
    }

    private fun <T : Any> result(call: (com.netflix.games.util.Callback<T>) -> Unit): T {
        var result: T? = null
        call { result = it }
        runUntil { result != null }
        return result!!
    }

    /** The device's achievements database, as the feature agent keeps it. */
    private fun database() =
        (NetflixPlatformProvider.netflixPlatform!!.NoConnectionError().JSONException(GameFeaturesAgent.NAME) as GameFeaturesAgent).sendPriority().NetworkError()

    /** The states the device keeps for the player's achievements. */
    private fun states(): Map<String, State> =
        runBlocking { database().JSONException("profile-1") }.associate { it.name to it.state }

    /** Waits for the device to keep [name] in [state]. */
    private fun stateIs(name: String, state: State) {
        runUntil { states()[name] == state }
        println("achievements: $name is kept as $state")
    }

    /** Waits for the unlock popup to show [expected] ("title: body"). */
    private fun popupShows(expected: String) {
        var text = ""
        runUntil {
            val card = (shadowOf(app).latestPopupWindow?.contentView as? android.view.ViewGroup)?.getChildAt(0) as? android.view.ViewGroup
            text = card?.let { listOf(R.id.title, R.id.body).joinToString(": ") { id -> it.requireViewById<TextView>(id).text } }.orEmpty()
            text == expected
        }
        println("achievements: popup shows \"$text\"")
    }

    private fun setOnline(online: Boolean) {
        println("achievements: the network ${if (online) "returns" else "is lost"}")
        val connectivity = connectivity()
        connectivity.setActiveNetworkInfo(if (online) ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) else null)
        if (online) {
            // The network comes back more than 20 s after the feature agent last looked.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21))
            connectivity.networkCallbacks.forEach { it.onAvailable(org.robolectric.shadows.ShadowNetwork.newInstance(1)) }
        }
    }

    /**
     * The run: the player lists the achievements, unlocks one (the popup shows it, and it is marked
     * read), lists it unlocked, unlocks one offline (kept, then sent when the network returns), and
     * opens the panel.
     */
    @Test
    fun theRunFromTheSdksStart() {
        val achievements = signedIn()
        assertEquals(listOf(true, true, true), list(achievements).achievements.map { it.isLocked })

        assertEquals(AchievementStatus.OK, unlock(achievements, "first_steps").status)
        popupShows("Achievement unlocked: First steps")
        stateIs("first_steps", State.UNLOCKED_NOTIFIED)
        assertEquals(listOf("first_steps"), list(achievements).achievements.filter { !it.isLocked }.map { it.name })

        setOnline(false)
        val offline = unlock(achievements, "high_score")
        assertEquals(listOf(AchievementStatus.OK, false), listOf(offline.status, offline.achievement.isLocked))
        stateIs("high_score", State.LOCKED_AWAIT_SERVER_UNLOCK)
        setOnline(true)
        // The refresh on reconnect keeps the pending unlock, then sends it; the server's unlock shows.
        popupShows("Achievement unlocked: High score")
        stateIs("high_score", State.UNLOCKED_NOTIFIED)

        achievements.showAchievementsPanel()
        runUntil { shadowOf(game).peekNextStartedActivity() != null }
        val panel = Robolectric.buildActivity(AchievementsActivity::class.java, shadowOf(game).nextStartedActivity).setup().get()
        val cards = panel.requireViewById<RecyclerView>(R.id.all_achievements_recycler_view)
        runUntil { cards.adapter?.itemCount == 3 }
        cards.measure(0, 0)
        cards.layout(0, 0, 1080, 1920)
        val titles = (0 until cards.childCount).map { cards.getChildAt(it).requireViewById<TextView>(R.id.achievement_title).text.toString() }
        val count = panel.requireViewById<TextView>(R.id.achievement_count).text.toString()
        println("achievements: panel shows \"$count\" over $titles")
        assertEquals("2 of 3 unlocked", count)
        // Unlocked first, the latest first; then the locked, the hidden last.
        assertEquals(listOf("High score", "First steps", "Hidden achievement"), titles)
    }

    /** Two unlocks that reach the server together show one popup, under the batched title. */
    @Test
    fun unlocksSentTogetherShowOneBatchedPopup() {
        val achievements = signedIn()
        list(achievements)
        setOnline(false)
        unlock(achievements, "first_steps")
        unlock(achievements, "high_score")
        setOnline(true)
        popupShows("You unlocked new achievements: ")
    }

    /** A new list from the server replaces the kept one: a dropped achievement goes, retry counts stay. */
    @Test
    fun aNewListDropsWhatTheServerNoLongerHasAndKeepsRetryCounts() {
        val database = com.netflix.games.achievements.db.AchievementDbManager(app).apply { ParseError() }
        fun entry(name: String, retries: Int) = com.netflix.games.achievements.db.AchievementEntry("p1", name, name, null, null, null,
            null, null, null, null, com.netflix.games.achievements.db.Request.ResourceLocationType.GOAL_BASED, null, 0, State.LOCKED, retries, 0)
        runBlocking {
            database.JSONException(listOf(entry("first_steps", 3), entry("secret", 0)))
            database.JSONException(listOf(entry("first_steps", 0), entry("high_score", 0)))
            assertEquals(mapOf("first_steps" to 3, "high_score" to 0), database.JSONException("p1").associate { it.name to it.unlockRetryCount })
        }
    }

    /** A read receipt that the server refuses (the achievement is locked there) drops the kept unlock. */
    @Test
    fun aReadReceiptTheServerRefusesDropsTheKeptUnlock() {
        val achievements = signedIn()
        list(achievements)
        val database = database()
        runBlocking { database.NetworkError(database.JSONException("profile-1").first { it.name == "high_score" }.copy(state = State.UNLOCKED_AWAIT_SERVER_NOTIFY)) }
        setOnline(false)
        setOnline(true)
        runUntil { states()["high_score"] != State.UNLOCKED_AWAIT_SERVER_NOTIFY }
    }

    @Test
    fun offlineWithNothingKeptAndUnknownAchievementsFail() {
        // A server that defines no achievements yet: nothing is kept on the device.
        server.stop()
        server = GameServer.start(0)
        val achievements = signedIn()
        setOnline(false)
        assertEquals(AchievementStatus.ERROR_NETWORK, list(achievements).status)
        assertEquals(AchievementStatus.ERROR_UNKNOWN_ACHIEVEMENT, unlock(achievements, "first_steps").status)
        setOnline(true)
        assertEquals(AchievementStatus.ERROR_UNKNOWN_ACHIEVEMENT, unlock(achievements, "first_steps").status)
    }

    @Test
    fun aProfileSwitchDuringAnUnlockInterruptsIt() {
        var switched = false
        val userAgent = java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(com.netflix.mediaclient.service.user.UserAgent::class.java)) { _, method, _ ->
            if (method.name == "getCurrentProfileGuid") (if (switched) "p2" else "p1") else null
        } as com.netflix.mediaclient.service.user.UserAgent
        val database = com.netflix.games.achievements.db.AchievementDbManager(app).apply { ParseError() }
        val server = object : com.netflix.games.achievements.d.JSONException {
            override fun JSONException(graphQLRepository: com.netflix.nfgsdk.internal.graphql.a.AuthFailureError) {}
            override suspend fun NetworkError(profileId: String) = error("no list")
            override suspend fun JSONException(profileId: String, achievements: List<com.netflix.games.achievements.db.AchievementEntry>) = error("no read")
            // The player switches profile while the unlock is on its way; the server unlocks it.
            override suspend fun NetworkError(profileId: String, achievements: List<com.netflix.games.achievements.db.AchievementEntry>) =
                achievements.map { switched = true; com.netflix.games.achievements.d.JSONException.NetworkError.AuthFailureError(it.copy(state = State.UNLOCKED_NOTIFY_USER)) }
        }
        runBlocking {
            database.NetworkError(com.netflix.games.achievements.db.AchievementEntry("p1", "first_steps", "First steps", null, null, null, null,
                null, null, null, com.netflix.games.achievements.db.Request.ResourceLocationType.GOAL_BASED, null, 0, State.LOCKED, 0, 0))
            val result = com.netflix.games.achievements.a.UnlockAction(app, userAgent, database, server).NoConnectionError("first_steps", false)
            assertEquals(AchievementStatus.ERROR_INTERRUPTED_BY_PROFILE_SWITCH, result.status)
        }
    }
}
