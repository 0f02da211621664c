package com.netflix.mediaclient.service.user.a

import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.service.user.UserManager

/**
 * The gamer-token renewal manager: the listeners it tells of each renewed gamer access token.
 */
class NoConnectionError private constructor(private val userManager: UserManager) {
    private val listeners = java.util.concurrent.CopyOnWriteArraySet<GamerTokenRenewalListener>()

    /** Adds the listener, and tells it the manager is ready. */
    fun JSONException(listener: GamerTokenRenewalListener) {
        listeners += listener
        listener.JSONException(CommonStatus.OK)
    }

    /** A gamer access token was renewed: every listener is told. */
    fun NetworkError(renewedGamerAccessToken: String?) {
        listeners.forEach { it.onGamerAccessTokenRenewed(renewedGamerAccessToken) }
    }

    companion object {
        @Volatile
        private var instance: NoConnectionError? = null

        /** The manager of this user manager; one per process. */
        @JvmStatic
        @Synchronized
        fun AuthFailureError(repository: com.netflix.mediaclient.service.AgentRepository, userManager: UserManager): NoConnectionError =
            instance?.takeIf { it.userManager === userManager } ?: NoConnectionError(userManager).also { instance = it }
    }
}
