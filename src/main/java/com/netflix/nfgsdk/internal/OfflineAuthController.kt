/*
 * Decides the SDK's auth outcome when there is no network connection, using only state known on
 * the device. The user state comes from JSONException(). A signed-in user, with or without a
 * forced profile choice, gets OK through the callback only when NoConnectionError().valueOf() is
 * true. Every other outcome goes to the listener from AuthFailureError().values() instead of the
 * callback.
 */
package com.netflix.nfgsdk.internal

import android.content.Context
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.CommonStatus as StatusErrors
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.i.GameSessionAgent as GameSession

internal class OfflineAuthController(
    context: Context,
    gameAppContext: GameAppContext,
    netflixPlatform: NetflixPlatform,
    userAgent: UserAgent,
    gameSession: GameSession
) : AuthController(context, gameAppContext, netflixPlatform, userAgent, gameSession) {

    /**
     * Checks the user auth state while offline.
     */
    override fun checkUserAuth(callback: AuthController.CheckUserAuthCallback) {
        Log.ParseError(
            "nf_nfgSdkAuth", "checkUserAuth offline " + this.JSONException().userState
        )
        when (this.JSONException().userState) {
            // Both signed-in states share this check. A false valueOf() is reported as an expired
            // offline token, and the callback is not called.
            UserAgent.UserState.SignedIn, UserAgent.UserState.SignedInForceSelectProfile -> if (this.NoConnectionError().valueOf()) {
                Log.NetworkError(
                    "nf_nfgSdkAuth",
                    "checkUserAuth offline. OfflineAlreadyLoggedIn."
                )
                // The offline login is still valid.
                callback.onCheckUserAuth(
                    StatusCode.OK, "OfflineAlreadyLoggedIn"
                )
            } else {
                Log.AuthFailureError(
                    "nf_nfgSdkAuth", "checkUserAuth offline. OfflineTokenExpired"
                )
                this.AuthFailureError().values().onOfflineTokenExpired(StatusErrors.flush)
            }
            else -> {
                // Any other state fails the SDK init with no connectivity.
                Log.AuthFailureError(
                    "nf_nfgSdkAuth", "checkUserAuth offline. SdkInitFailed."
                )
                // Any state other than the two signed-in ones ends here, NotSignedIn included. The
                // callback is not called on this path.
                this.AuthFailureError().values().onSdkInitFailed(StatusErrors.ParseError)
            }
        }
    }
}
