package com.netflix.mediaclient.service.msl

import android.content.Context
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.service.AgentImpl
import com.netflix.nfgsdk.internal.PlatformClientContext

/**
 * The message-security agent. It keeps which profiles have user tokens from a sign-in, so a
 * profile known here can be used without signing in again.
 */
class MslAgent(clientContext: PlatformClientContext) : AgentImpl(clientContext, emptyList()) {
    private val prefs = clientContext.JSONException().getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    override fun agentName(): String = NAME

    override fun TimeoutError() {
        ParseError(CommonStatus.OK)
    }

    /** True when the profile has user tokens. */
    fun NoConnectionError(profileGuid: String?): Boolean = profileGuid != null && prefs.getString(profileGuid, null) != null

    /** Keeps the user token that selecting the profile gave it. */
    fun NetworkError(profileGuid: String, userToken: String) {
        prefs.edit().putString(profileGuid, userToken).apply()
    }

    /** Drops every user token, as on logout. */
    fun Request() {
        prefs.edit().clear().apply()
    }

    companion object {
        const val NAME = "msl"
        private const val PREFS = "nf_msl_user_tokens"
    }
}
