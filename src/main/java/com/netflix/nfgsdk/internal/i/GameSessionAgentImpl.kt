/*
 * Checks the current profile's game access with the server and keeps what the answer brings: the
 * offline token, a renewed gamer token and a pending logout request. TimeoutError loads the stored
 * offline token and creates the session logger; AuthFailureError then sends that token with the
 * gamer token on an IO coroutine. The result is posted back to the callback and every registered
 * access listener. The flag set by a logout denial is read and cleared through
 * Request$ResourceLocationType, and app and sign-in events go to the logger.
 */
package com.netflix.nfgsdk.internal.i

import com.netflix.android.api.netflixsdk.NetflixSdkState
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserAgentImpl
import com.netflix.mediaclient.service.webclient.model.leafs.game.NoConnectionError as GameAccessResponse
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.graphql.data.b.handleExclusiveSession as NgpAccessDeniedErrorAction
import com.netflix.nfgsdk.internal.graphql.data.send as NgpCheckAccess
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The game-session agent: the access check of the current profile with the server
 * (NgpCheckAccess), the offline token and renewed gamer token it brings, the logout the server
 * asks for, and the game-play session, which its logger follows through the app and SDK events.
 */
class GameSessionAgentImpl(clientContext: PlatformClientContext) :
    com.netflix.mediaclient.service.AgentImpl(clientContext, listOf(USER_AGENT)), GameSessionAgent {
    private val offlineToken = OfflineTokenStore()
    /**
     * Set by an access check on the IO coroutine and read from other threads, so it is atomic.
     */
    private val forceLogout = AtomicBoolean(false)
    /**
     * Listeners may be added while a posted callback is iterating the set, and adding the same
     * listener twice keeps only one entry.
     */
    private val accessListeners = CopyOnWriteArraySet<NoConnectionError>()
    /**
     * Stays null until TimeoutError runs, so before that the logger calls below do nothing and
     * sendPriority returns null.
     */
    @Volatile
    private var gameSessionLogger: GameSessionLogger? = null

    /**
     * Looked up on each read; checkNotNull throws IllegalStateException if no UserAgent is
     * registered.
     */
    private val userAgent: UserAgent
        get() = checkNotNull(a_().NetworkError(UserAgent::class.java))

    override fun agentName(): String = NAME

    /**
     * The offline token is loaded before the OK status is reported, so the first access check can
     * already send it.
     */
    override fun TimeoutError() {
        offlineToken.load(c_())
        gameSessionLogger = GameSessionLogger(a_(), com.netflix.msl.client.d.GameplaySession())
        ParseError(CommonStatus.OK)
    }

    /**
     * Sends the kept offline token and the profile's gamer token. A grant keeps the new offline
     * token and renews the gamer token; a denial that asks for a logout makes the next check log
     * out. The callback and the access listeners get the answer on the agent's thread.
     */
    override fun AuthFailureError(callback: NoConnectionError) {
        // The profile's token and the client are read on the calling thread, before the coroutine
        // starts.
        val userAgent = userAgent
        val gamerAccessToken = userAgent.currentProfile?.gamerAccessToken
        val client = userAgent.ParseError()
        CoroutineScope(Dispatchers.IO).launch {
            var response: GameAccessResponse? = null
            var error: Status? = null
            try {
                // An empty stored token is sent as null, so "" becomes null. A missing data or
                // ngpCheckAccess becomes SERVER_ERROR.
                val access = client.JSONException(NgpCheckAccess(offlineToken.token.ifEmpty { null }, gamerAccessToken)).data?.ngpCheckAccess
                if (access == null) {
                    error = CommonStatus.SERVER_ERROR
                } else {
                    val granted = access.onNGPAccess
                    // A new offline token is saved only when limits resolved to NGPLimits, not to
                    // NGPLimitsExceededError.
                    granted?.limits?.onNGPLimits?.let { offlineToken.save(c_(), it.ngpToken) }
                    granted?.renewedAccessToken?.let {
                        com.netflix.mediaclient.service.user.a.NoConnectionError.AuthFailureError(a_(), (userAgent as UserAgentImpl).userManager).NetworkError(it.token)
                    }
                    val denied = access.onNGPAccessDeniedError
                    // Only these two actions set the flag. Any other denial is still passed on
                    // inside the response.
                    if (denied?.action == NgpAccessDeniedErrorAction.FORCE_LOGOUT || denied?.action == NgpAccessDeniedErrorAction.LOGOUT_SUGGESTED) {
                        forceLogout.set(true)
                    }
                    val limit = granted?.limits?.onNGPLimitsExceededError
                    // The status is OK only for a grant. A denial yields SERVER_ERROR with its
                    // action and text attached.
                    response = GameAccessResponse(
                        if (granted != null) CommonStatus.OK else CommonStatus.SERVER_ERROR,
                        denied?.let { GameAccessResponse.AccessDenied(it.action, it.localizedString?.value) },
                        limit?.let { GameAccessResponse.LimitsExceeded(it.reason, it.localizedString?.value) },
                    )
                }
            } catch (e: Exception) {
                // Any exception here, including a throw from the token save or renewal, is
                // reported as NETWORK_ERROR.
                Log.JSONException(TAG, "access check failed: $e")
                error = CommonStatus.NETWORK_ERROR
            }
            // Every path leaves either response or error set, so error!! is reached only when
            // error is non-null.
            b_().post {
                (listOf(callback) + accessListeners).forEach { listener ->
                    response?.let { listener.ParseError(it) } ?: listener.ParseError(error!!)
                }
            }
        }
    }

    /**
     * getAndSet returns true once after a logout denial, then false until the next one.
     */
    override fun `Request$ResourceLocationType`(): Boolean = forceLogout.getAndSet(false)

    override fun valueOf(): Boolean = offlineToken.isValid()

    override fun VolleyError() {
        offlineToken.clear(c_())
    }

    override fun addGameAccessListener(gameAccessListener: NoConnectionError) {
        accessListeners += gameAccessListener
    }

    override fun isAppInForeground(): Boolean = a_().AuthFailureError().isInForeground()

    override fun isSignedIn(): Boolean = userAgent.isCurrentProfileActivated

    override fun sendPriority(): String? = gameSessionLogger?.sessionId

    override fun values() {
        gameSessionLogger?.onAppForeground()
    }

    override fun Request() {
        gameSessionLogger?.onAppBackground()
    }

    override fun onSignInStateChanged() {
        gameSessionLogger?.onSignInStateChanged()
    }

    override fun onUserStateChange(netflixSdkState: NetflixSdkState) = onSignInStateChanged()

    override fun onNetflixUiVisible() {}

    override fun onNetflixUiHidden() {}

    companion object {
        const val NAME = "gameSession"
        private const val USER_AGENT = "user"
        private const val TAG = "nf_gameSession"
    }
}
