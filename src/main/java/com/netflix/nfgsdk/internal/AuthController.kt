package com.netflix.nfgsdk.internal

import android.content.Context
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.user.UserAgent

/**
 * Base for game controllers; holds the game context, platform, user agent and game session.
 */
abstract class AuthController(
    context: Context,
    protected val gameAppContext: GameAppContext,
    protected val netflixPlatform: NetflixPlatform,
    protected val userAgent: UserAgent,
    protected val gameSession: com.netflix.nfgsdk.internal.i.GameSessionAgent
) {
    fun JSONException(): UserAgent = userAgent

    fun NetworkError(): NetflixPlatform = netflixPlatform

    fun NoConnectionError(): com.netflix.nfgsdk.internal.i.GameSessionAgent = gameSession

    fun AuthFailureError(): GameAppContext = gameAppContext

    /**
     * Passed to checkUserAuth. It receives the resulting status code and a reason string for
     * logging.
     */
    interface CheckUserAuthCallback {
        fun onCheckUserAuth(statusCode: StatusCode, logReason: String)
    }

    /**
     * Checks if the current user is authenticated to play the given game.
     *
     * @param callback receives the resulting status and a reason for logging.
     */
    abstract fun checkUserAuth(callback: CheckUserAuthCallback)
}
