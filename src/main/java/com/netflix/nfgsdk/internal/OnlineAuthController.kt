/*
 * Runs the auth check for a connected device and holds the provider that builds the SDK and its
 * components. checkUserAuth branches on the user state from JSONException(). A user who is not
 * signed in starts SSO. A signed-in user goes through a shared-logout check and then an access
 * check, whose answer reaches the caller through AccessCheckCallback. A user forced to choose a
 * profile goes through the same shared-logout check and then sees the profile gate. SdkComponents
 * stands apart: it builds one NetflixSdkImpl when constructed and hands out components that are
 * created on first use and then cached.
 */
package com.netflix.nfgsdk.internal

import android.content.Context
import com.netflix.android.api.cloudsave.CloudSave
import com.netflix.android.api.common.NetflixSdkComponents
import com.netflix.android.api.events.NetflixSdkEventHandler
import com.netflix.android.api.leaderboard.Leaderboards
import com.netflix.android.api.msg.NetflixMessaging
import com.netflix.android.api.netflixsdk.NetflixSdk
import com.netflix.android.api.player.NetflixPlayerIdentity
import com.netflix.android.api.stats.Stats
import com.netflix.games.achievements.Achievements
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.b.Request as NgpErrorMapper
import com.netflix.mediaclient.service.webclient.model.leafs.game.NoConnectionError as GameAccessResponse
import com.netflix.mediaclient.ui.api.ProfileGateReason
import com.netflix.nfgsdk.internal.i.GameSessionAgent as GameSession
import com.netflix.nfgsdk.internal.i.NoConnectionError as GameAccessCallback

/** Checks the user auth state while online. */
internal class OnlineAuthController(
    context: Context,
    gameAppContext: GameAppContext,
    netflixPlatform: NetflixPlatform,
    userAgent: UserAgent,
    gameSession: GameSession
) : AuthController(context, gameAppContext, netflixPlatform, userAgent, gameSession) {

    /**
     * Turns either result of the access check into exactly one onCheckUserAuth call. It passes
     * along the reason string fixed at construction, so the caller can tell which flow produced
     * the status.
     */
    internal class AccessCheckCallback(
        private val callback: AuthController.CheckUserAuthCallback, private val reason: String
    ) : GameAccessCallback {

        /**
         * The status starts as the response's own status, or INTERNAL_ERROR when the response or
         * that status is null. A present access-denied error then replaces it, and a present limit
         * error replaces it again. When both errors are present, the callback gets the limit
         * mapping. With a null response, the callback gets INTERNAL_ERROR.
         */
        override fun ParseError(response: GameAccessResponse?) {

            var status = response?.JSONException()?.JSONException() ?: StatusCode.INTERNAL_ERROR

            val accessDeniedError = response?.NoConnectionError()
            if (accessDeniedError != null) {
                status = NgpErrorMapper.AuthFailureError.NetworkError(
                    accessDeniedError.AuthFailureError(), accessDeniedError.JSONException()
                ).JSONException()
            }
            val limitError = response?.NetworkError()
            if (limitError != null) {
                status = NgpErrorMapper.AuthFailureError.AuthFailureError(
                    limitError.ParseError(), limitError.NoConnectionError()
                ).JSONException()
            }

            Log.NetworkError("nf_nfgSdkAuth", "checkNgpAccess: onGameCheckAccessSuccess $status")

            this.callback.onCheckUserAuth(status, this.reason)
        }

        /**
         * On the error path, the status is taken from the Status object as it is and sent with the
         * same reason string.
         */
        override fun ParseError(status: Status) {
            Log.NetworkError(
                "nf_nfgSdkAuth", "checkNgpAccess: onGameCheckAccessError " + status.JSONException()
            )
            this.callback.onCheckUserAuth(status.JSONException(), this.reason)
        }
    }

    /**
     * Checks the user auth state and starts the flow that matches it.
     */
    override fun checkUserAuth(callback: AuthController.CheckUserAuthCallback) {
        Log.NetworkError(
            "nf_nfgSdkAuth", "checkUserAuth connected " + this.JSONException().userState
        )
        // Only these three states are acted on. Any other state returns without calling the
        // callback.
        when (this.JSONException().userState) {
            UserAgent.UserState.NotSignedIn -> {
                Log.NetworkError(
                    "nf_nfgSdkAuth", "checkUserAuth NotSignedIn. Start login flow..."
                )
                // The callback is not called on this branch.
                this.NetworkError().NoConnectionError().NetworkError(
                    UserAgent::class.java
                ).startSsoFlow()
            }
            UserAgent.UserState.SignedIn -> {
                // When Request$ResourceLocationType() is true, a logout with reason
                // NgpAccessDeniedLogoutSuggested is requested in place of any access check, and
                // the callback is not called.
                if (this.NoConnectionError().`Request$ResourceLocationType`()) {
                    Log.NetworkError("nf_nfgSdkAuth", "force logout performed on SignedIn")
                    this.JSONException().requestNgpAccessLogout(
                        UserAgent.LogoutReason.NgpAccessDeniedLogoutSuggested, null
                    )
                } else {
                    Log.NetworkError("nf_nfgSdkAuth", "checkUserAuth SignedIn")
                    // The shared-logout check answers through the lambda.
                    // checkSharedLogoutAndAccess then either logs out or runs the access check
                    // under the reason onlineSignedIn.
                    this.JSONException().performSharedLogoutCheck { shouldLogout ->
                        checkSharedLogoutAndAccess(
                            this@OnlineAuthController, callback, "onlineSignedIn", shouldLogout
                        )
                    }
                }

            }
            UserAgent.UserState.SignedInForceSelectProfile -> {
                if (this.NoConnectionError().`Request$ResourceLocationType`()) {
                    Log.NetworkError("nf_nfgSdkAuth", "force logout performed on SignedInForceSelectProfile")
                    this.JSONException().requestNgpAccessLogout(
                        UserAgent.LogoutReason.NgpAccessDeniedLogoutSuggested, null
                    )
                } else {
                    // The order matches SignedIn, but a negative shared-logout answer leads to the
                    // profile gate rather than to an access check.
                    this.JSONException().performSharedLogoutCheck {
                        checkNoProfile(
                            this@OnlineAuthController, it
                        )
                    }
                }

            }
            else -> {} // no op.
        }
    }

    /**
     * Creates the SDK and lazily creates and caches its components.
     */
    internal class SdkComponents(context: Context?) : NetflixSdkComponents {
        /**
         * Assigned once in init and kept for the object's lifetime. Every component comes from it.
         */
        private val sdk: NetflixSdkImpl

        override fun getNetflixSdk(): NetflixSdk {
            return this.sdk
        }

        /**
         * Registration goes straight to the sdk, and nothing about the handler is kept here.
         */
        override fun registerEventReceiver(handler: NetflixSdkEventHandler) {
            Log.ParseError("nf_GameSdkProvider", "registerEventReceiver")
            this.sdk.registerEventHandler(handler)
        }

        private var messagingCache: NetflixMessaging? = null
        /**
         * The unlocked read skips locking once a value is cached. The second check under the lock
         * stops two threads from both creating messaging. A null from createMessaging is not
         * cached, so the next call tries again. The getters below follow the same pattern for
         * their own components.
         */
        override fun getNetflixMessaging(): NetflixMessaging? {
            if (messagingCache != null) return messagingCache
            synchronized(this) {
                if (messagingCache == null) {
                    messagingCache = sdk.createMessaging()
                }
            }
            return messagingCache
        }

        private var cloudSaveCache: CloudSave? = null
        override fun getCloudSave(): CloudSave? {
            if (cloudSaveCache != null) return cloudSaveCache
            synchronized(this) {
                if (cloudSaveCache == null) {
                    cloudSaveCache = sdk.createCloudSave()
                }
            }
            return cloudSaveCache
        }

        private var playerIdentityCache: NetflixPlayerIdentity? = null
        override fun getNetflixPlayerIdentity(): NetflixPlayerIdentity? {
            if (playerIdentityCache != null) return playerIdentityCache
            synchronized(this) {
                if (playerIdentityCache == null) {
                    playerIdentityCache = sdk.createPlayerIdentity()
                }
            }
            return playerIdentityCache
        }

        private var statsCache: Stats? = null
        override fun getStats(): Stats? {
            if (statsCache != null) return statsCache
            synchronized(this) {
                if (statsCache == null) {
                    statsCache = sdk.createStats()
                }
            }
            return statsCache
        }

        private var leaderboardsCache: Leaderboards? = null
        override fun getLeaderboards(): Leaderboards? {
            if (leaderboardsCache != null) return leaderboardsCache
            synchronized(this) {
                if (leaderboardsCache == null) {
                    leaderboardsCache = sdk.createLeaderboards()
                }
            }
            return leaderboardsCache
        }

        private var achievementsCache: Achievements? = null
        override fun getAchievements(): Achievements? {
            if (achievementsCache != null) return achievementsCache
            synchronized(this) {
                if (achievementsCache == null) {
                    achievementsCache = sdk.createAchievements()
                }
            }
            return achievementsCache
        }

        /**
         * Declared after the cache fields, so it runs once they are set to null. A null context
         * throws here, so no SdkComponents exists without an sdk.
         */
        init {
            if (context == null) {
                throw RuntimeException("applicationContext can't be null")
            }
            Log.ParseError("nf_GameSdkProvider", "NetflixSdkComponents creating the sdk.")
            // The SDK is built from a GameAppContext made from the given context, not from the
            // context directly.
            val appContext = GameAppContext.JSONException(context)
            this.sdk = NetflixSdkImpl(appContext)
            Log.ParseError("nf_GameSdkProvider", "NetflixSdkComponents sdk created.")
        }
    }

    companion object {
        /**
         * Continues the SignedIn branch. A true shouldLogout requests a shared logout and leaves
         * the callback uncalled. A false one starts the access check, whose result reaches
         * checkAuthCallback through AccessCheckCallback with the given reason.
         */
        private fun checkSharedLogoutAndAccess(
            request: OnlineAuthController,
            checkAuthCallback: AuthController.CheckUserAuthCallback,
            reason: String,
            shouldLogout: Boolean
        ) {
            Log.ParseError("nf_nfgSdkAuth", "checkSharedLogoutAndNgpAccess shouldLogout=$shouldLogout")
            if (shouldLogout) {
                // perform shared logout.
                request.JSONException().requestSharedLogout()
            } else {
                // Check ngp access.
                request.NoConnectionError().AuthFailureError(
                    AccessCheckCallback(checkAuthCallback, reason)
                )
            }
        }

        /**
         * Continues the SignedInForceSelectProfile branch. It takes no callback, so neither
         * outcome reports back to the caller of checkUserAuth.
         */
        private fun checkNoProfile(request: OnlineAuthController, shouldLogout: Boolean) {
            Log.ParseError("nf_nfgSdkAuth", "checkSharedLogoutNoProfile shouldLogout=$shouldLogout")
            if (shouldLogout) {
                // perform shared logout.
                request.JSONException().requestSharedLogout()
            } else {
                // otherwise let the user select a profile.
                Log.ParseError(
                    "nf_nfgSdkAuth",
                    "checkUserAuth SignedInForceSelectProfile, start profile gate"
                )

                // The UserAgent is looked up the same way the NotSignedIn branch finds it to start
                // SSO.
                val userAgent =
                    request.NetworkError().NoConnectionError().NetworkError(UserAgent::class.java)
                val sdkUiService = userAgent.NoConnectionError().values()

                // The gate opens with currentProfileIncomplete as its reason.
                sdkUiService.showProfileGate(ProfileGateReason.currentProfileIncomplete)
            }
        }
    }
}
