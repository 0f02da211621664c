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
class valueOf(private val gameAppContext: GameAppContext) : NetflixSdk {
    private val netflixPlatform: NetflixPlatform = NetflixPlatformProvider.createNetflixPlatform(gameAppContext)
    private val eventManager = AuthFailureError(netflixPlatform)

    /** What the game was told last. */
    private var sdkState = NetflixSdkState(null, null)

    private val userStatusListener = object : UserStatusListener {
        override fun onLogin() = sendUserState(userAgent())

        override fun onLogout(logoutReason: UserAgent.LogoutReason) = sendUserState(userAgent())

        override fun onProfileChange(success: Boolean) {
            if (success) sendUserState(userAgent())
        }
    }

    init {
        whenStarted({ it.addListener(userStatusListener) })
    }

    fun NetworkError(): GameAppContext = gameAppContext

    fun NoConnectionError(): NetflixPlatform = netflixPlatform

    /** Registers the game's event handler. */
    fun ParseError(handler: NetflixSdkEventHandler) = eventManager.addHandler(handler)

    fun ParseError(): CloudSave = com.netflix.nfgsdk.internal.cloudsave.AuthFailureError(
        com.netflix.nfgsdk.internal.cloudsave.d.NoConnectionError(netflixPlatform.NoConnectionError().NetworkError(com.netflix.nfgsdk.internal.i.NetworkError::class.java)), this)

    fun Request(): Stats? = com.netflix.nfgsdk.internal.stats.JSONException(com.netflix.nfgsdk.internal.stats.a.NetworkStatEventReporter(
        netflixPlatform.NoConnectionError().NetworkError(com.netflix.nfgsdk.internal.i.NetworkError::class.java)), this)

    fun AuthFailureError(): Leaderboards? = com.netflix.nfgsdk.internal.leaderboard.LeaderboardImpl(
        com.netflix.mediaclient.util.l10n.ParseError(netflixPlatform.NoConnectionError().NetworkError(com.netflix.nfgsdk.internal.i.NetworkError::class.java)), this)

    fun values(): NetflixPlayerIdentity? = com.netflix.nfgsdk.internal.playeridentity.PlayerIdentityProvider(com.netflix.games.a.PlayerClientFactory.createPlayerClient(userAgent(),
        checkNotNull(netflixPlatform.NoConnectionError().NetworkError(com.netflix.nfgsdk.internal.i.NetworkError::class.java)), com.netflix.msl.client.valueOf(), com.netflix.games.GamesLoggerImpl()))

    fun JSONException(): NetflixMessaging? = com.netflix.nfgsdk.internal.g.NetworkError(this, com.netflix.games.d.MessagingClientFactory.create(
        gameAppContext.JSONException(), com.netflix.games.GamesLoggerImpl(), netflixPlatform.NoConnectionError()), com.netflix.msl.io.NoConnectionError())

    fun ServerError(): Achievements? = com.netflix.games.achievements.AchievementsFactory.create(gameAppContext.JSONException(), netflixPlatform, com.netflix.games.GamesLoggerImpl())

    override val currentProfile: NetflixProfile?
        get() = ParseError.NetworkError(userAgent(), sdkState).currentProfile

    /**
     * Once the platform has started: online, the online controller checks the user's state and the
     * access with the server; offline, the offline controller checks the offline login. When
     * access is granted to a player the game was not yet told of, the game is told.
     */
    override fun checkUserAuth(callback: (statusCode: String) -> Unit) = whenStarted({ userAgent ->
        val context = gameAppContext.JSONException()
        val gameSession = checkNotNull(netflixPlatform.NoConnectionError().NetworkError(com.netflix.nfgsdk.internal.i.NetworkError::class.java))
        val controller = if (com.netflix.mediaclient.util.values.JSONException(context)) {
            Request(context, gameAppContext, netflixPlatform, userAgent, gameSession)
        } else {
            values(context, gameAppContext, netflixPlatform, userAgent, gameSession)
        }
        controller.NoConnectionError(object : NoConnectionError.NetworkError {
            override fun onCheckUserAuth(statusCode: StatusCode, logReason: String) {
                Log.ParseError(TAG, "checkUserAuth $statusCode ($logReason)")
                if (statusCode == StatusCode.OK && currentProfile?.playerId != sdkState.currentProfile?.playerId) {
                    sendUserState(userAgent)
                }
                callback(statusCode.name)
            }
        })
    }) { status -> callback(status.JSONException().name) }

    override fun showNetflixAccessButton(activity: Activity) {
        netflixPlatform.NoConnectionError().JSONException().AuthFailureError(activity)
        whenStarted({ GamesMenuPopupWindow.show(activity, eventManager, it.currentProfile?.profileName) })
    }

    override fun hideNetflixAccessButton(activity: Activity) = GamesMenuPopupWindow.hide()

    private fun userAgent(): UserAgent = checkNotNull(netflixPlatform.NoConnectionError().NetworkError(UserAgent::class.java))

    /** The game is told the current profile, and the one it was told before. */
    private fun sendUserState(userAgent: UserAgent) {
        sdkState = ParseError.NetworkError(userAgent, sdkState)
        eventManager.onUserStateChange(sdkState)
    }

    /** Runs [started] once the platform has started (at once when it has), or [failed]. */
    private fun whenStarted(started: (UserAgent) -> Unit, failed: (Status) -> Unit = {}) =
        netflixPlatform.NetworkError(object : com.netflix.mediaclient.service.valueOf {
            override fun ParseError(userAgent: UserAgent) = started(userAgent)

            override fun NoConnectionError(status: Status) {
                Log.JSONException(TAG, "platform failed to start: ${status.JSONException()}")
                failed(status)
            }
        })

    companion object {
        private const val TAG = "nf_nfgSdk"
    }
}
