/*
 * Wires a game to the platform: construction builds the platform, then an event manager on it,
 * then registers a user status listener once the platform starts. Login, logout, successful
 * profile changes, and auth checks that land on a different player all funnel into sendUserState.
 * That function folds the previous state into the new one and pushes it to the event manager. Auth
 * checks and the access button wait for startup through whenStarted. The create methods build a
 * new feature object on every call.
 */
package com.netflix.nfgsdk.internal

import android.app.Activity
import com.netflix.android.api.cloudsave.CloudSave
import com.netflix.android.api.events.NetflixSdkEventHandler
import com.netflix.android.api.leaderboard.Leaderboards
import com.netflix.android.api.msg.NetflixMessaging
import com.netflix.android.api.netflixsdk.NetflixProfile
import com.netflix.android.api.netflixsdk.NetflixSdk
import com.netflix.android.api.netflixsdk.NetflixSdkState
import com.netflix.android.api.player.NetflixPlayerIdentity
import com.netflix.android.api.stats.Stats
import com.netflix.games.achievements.Achievements
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserStatusListener
import com.netflix.mediaclient.ui.game.GamesMenuPopupWindow

/**
 * The SDK core. It creates (or gets) the platform with its agents and the event manager, runs each
 * access check through the online or the offline sign-in controller, tells the game of each user
 * state change, and hands out the features.
 */
class NetflixSdkImpl(private val gameAppContext: GameAppContext) : NetflixSdk {
    private val netflixPlatform: NetflixPlatform = NetflixPlatformProvider.createNetflixPlatform(gameAppContext)
    /**
     * Declared after netflixPlatform because its initializer reads that field; swapping the two
     * would pass an uninitialized platform.
     */
    private val eventManager = EventManager(netflixPlatform)

    /** What the game was told last. */
    private var sdkState = NetflixSdkState(null, null)

    /**
     * Must stay above the init block, which registers this object; below it, the listener would
     * still be null when registered.
     */
    private val userStatusListener = object : UserStatusListener {
        override fun onLogin() = sendUserState(userAgent())

        // Sends state whatever the logout reason, so the game hears of the profile being gone.
        override fun onLogout(logoutReason: UserAgent.LogoutReason) = sendUserState(userAgent())

        override fun onProfileChange(success: Boolean) {
            // A failed profile change leaves the game's last state as it was.
            if (success) sendUserState(userAgent())
        }
    }

    init {
        // The default failed handler does nothing, so if startup fails no user state changes ever
        // reach the game.
        whenStarted({ it.addListener(userStatusListener) })
    }

    /**
     * Returns the constructor's app context unchanged.
     */
    fun NetworkError(): GameAppContext = gameAppContext

    /**
     * Returns the platform created at construction.
     */
    fun NoConnectionError(): NetflixPlatform = netflixPlatform

    /** Registers the game's event handler. */
    fun registerEventHandler(handler: NetflixSdkEventHandler) = eventManager.addHandler(handler)

    /**
     * Each call builds a fresh object and looks the game session agent up again; caching is left
     * to the caller.
     */
    fun createCloudSave(): CloudSave = com.netflix.nfgsdk.internal.cloudsave.CloudSaveImpl(
        com.netflix.nfgsdk.internal.cloudsave.d.CloudSaveLoggerImpl(netflixPlatform.NoConnectionError().NetworkError(com.netflix.nfgsdk.internal.i.GameSessionAgent::class.java)), this)

    fun createStats(): Stats? = com.netflix.nfgsdk.internal.stats.StatsImpl(com.netflix.nfgsdk.internal.stats.a.NetworkStatEventReporter(
        netflixPlatform.NoConnectionError().NetworkError(com.netflix.nfgsdk.internal.i.GameSessionAgent::class.java)), this)

    fun createLeaderboards(): Leaderboards? = com.netflix.nfgsdk.internal.leaderboard.LeaderboardImpl(
        com.netflix.mediaclient.util.l10n.ParseError(netflixPlatform.NoConnectionError().NetworkError(com.netflix.nfgsdk.internal.i.GameSessionAgent::class.java)), this)

    fun createPlayerIdentity(): NetflixPlayerIdentity? = com.netflix.nfgsdk.internal.playeridentity.PlayerIdentityProvider(com.netflix.games.a.PlayerClientFactory.createPlayerClient(userAgent(),
        checkNotNull(netflixPlatform.NoConnectionError().NetworkError(com.netflix.nfgsdk.internal.i.GameSessionAgent::class.java)), com.netflix.msl.client.ClientLogSink(), com.netflix.games.GamesLoggerImpl()))

    fun createMessaging(): NetflixMessaging? = com.netflix.nfgsdk.internal.g.NetflixMessagingImpl(this, com.netflix.games.d.MessagingClientFactory.create(
        gameAppContext.JSONException(), com.netflix.games.GamesLoggerImpl(), netflixPlatform.NoConnectionError()), com.netflix.msl.io.PushMessageLogger())

    fun createAchievements(): Achievements? = com.netflix.games.achievements.AchievementsFactory.create(gameAppContext.JSONException(), netflixPlatform, com.netflix.games.GamesLoggerImpl())

    /**
     * Rebuilt from the user agent on every read, so it gives the live profile, which can differ
     * from the one in sdkState that the game was last told.
     */
    override val currentProfile: NetflixProfile?
        get() = SdkHelpers.buildSdkState(userAgent(), sdkState).currentProfile

    /**
     * Once the platform has started: online, the online controller checks the user's state and the
     * access with the server; offline, the offline controller checks the offline login. When
     * access is granted to a player the game was not yet told of, the game is told.
     */
    override fun checkUserAuth(callback: (statusCode: String) -> Unit) = whenStarted({ userAgent ->
        val context = gameAppContext.JSONException()
        // Throws IllegalStateException if the platform holds no game session agent.
        val gameSession = checkNotNull(netflixPlatform.NoConnectionError().NetworkError(com.netflix.nfgsdk.internal.i.GameSessionAgent::class.java))
        // Connectivity is sampled once per call, and a new controller is built every time.
        val controller = if (com.netflix.mediaclient.util.NetworkConnectivity.isConnected(context)) {
            OnlineAuthController(context, gameAppContext, netflixPlatform, userAgent, gameSession)
        } else {
            OfflineAuthController(context, gameAppContext, netflixPlatform, userAgent, gameSession)
        }
        controller.checkUserAuth(object : AuthController.CheckUserAuthCallback {
            override fun onCheckUserAuth(statusCode: StatusCode, logReason: String) {
                Log.ParseError(TAG, "checkUserAuth $statusCode ($logReason)")
                // Sends only when the player changed: told player A and now B, the game gets an
                // update; two null profiles compare equal and send nothing.
                if (statusCode == StatusCode.OK && currentProfile?.playerId != sdkState.currentProfile?.playerId) {
                    sendUserState(userAgent)
                }
                // Reached after any state send, so the game sees the user state before the status;
                // when startup fails, the status name comes from the platform's failure status
                // instead.
                callback(statusCode.name)
            }
        })
    }) { status -> callback(status.JSONException().name) }

    override fun showNetflixAccessButton(activity: Activity) {
        // Runs at once, even before the platform has started; only showing the popup waits for
        // startup.
        netflixPlatform.NoConnectionError().JSONException().AuthFailureError(activity)
        // The profile name is null when no profile is signed in.
        whenStarted({ GamesMenuPopupWindow.show(activity, eventManager, it.currentProfile?.profileName) })
    }

    /**
     * The activity is not used; hiding acts on the popup alone.
     */
    override fun hideNetflixAccessButton(activity: Activity) = GamesMenuPopupWindow.hide()

    /**
     * Throws IllegalStateException if the platform has no UserAgent.
     */
    private fun userAgent(): UserAgent = checkNotNull(netflixPlatform.NoConnectionError().NetworkError(UserAgent::class.java))

    /** The game is told the current profile, and the one it was told before. */
    private fun sendUserState(userAgent: UserAgent) {
        // The new state's second profile is the one the game was told last, so a switch from A to
        // B is reported with B current and A previous.
        sdkState = SdkHelpers.buildSdkState(userAgent, sdkState)
        eventManager.onUserStateChange(sdkState)
    }

    /** Runs [started] once the platform has started (at once when it has), or [failed]. */
    private fun whenStarted(started: (UserAgent) -> Unit, failed: (Status) -> Unit = {}) =
        netflixPlatform.registerCallback(object : com.netflix.mediaclient.service.NetflixPlatformListener {
            override fun onInitialized(userAgent: UserAgent) = started(userAgent)

            override fun onInitializationFailed(status: Status) {
                Log.JSONException(TAG, "platform failed to start: ${status.JSONException()}")
                // Runs after the log, so callers such as checkUserAuth still get a status when
                // startup fails.
                failed(status)
            }
        })

    companion object {
        private const val TAG = "nf_nfgSdk"
    }
}
