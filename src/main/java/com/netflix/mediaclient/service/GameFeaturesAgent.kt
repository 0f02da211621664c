package com.netflix.mediaclient.service

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.PlatformClientContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The Game Features Agent: owns the achievements feature agent (its database, its repository at
 * the server, its notifications) and starts it once the user agent is ready; the platform reports
 * its start after that.
 */
class GameFeaturesAgent(clientContext: PlatformClientContext) : AgentImpl(clientContext, listOf(USER_AGENT)) {
    private val achievements = com.netflix.games.achievements.AchievementUiAgent(clientContext.JSONException())

    /** The achievements feature agent. */
    fun sendPriority(): com.netflix.games.achievements.AchievementUiAgent = achievements

    override fun agentName(): String = NAME

    override fun TimeoutError() {
        val userAgent = checkNotNull(a_().NetworkError(UserAgent::class.java))
        CoroutineScope(Dispatchers.IO).launch {
            try {
                achievements.JSONException(userAgent)
            } catch (e: Exception) {
                Log.AuthFailureError(TAG, e, "achievements not started")
            }
            ParseError(CommonStatus.OK)
        }
    }

    companion object {
        const val NAME = "Game Features Agent"
        private const val USER_AGENT = "user"
        private const val TAG = "nf_gameFeaturesAgent"
    }
}
