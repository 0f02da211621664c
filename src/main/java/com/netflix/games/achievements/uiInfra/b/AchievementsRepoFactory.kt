package com.netflix.games.achievements.uiInfra.b

import com.netflix.games.achievements.uiInfra.api.AchievementsRepo
import com.netflix.games.achievements.uiInfra.api.NoConnectionError
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.GameFeaturesAgent

class ParseError {
    companion object NetworkError {
        /**
         * The repo over the achievements feature agent; before the platform has its Game Features
         * Agent, a repo with no source (empty lists, a 0/0 count).
         */
        fun ParseError(): AchievementsRepo {
            val configurationProvider = NetflixPlatformProvider.netflixPlatform
                    ?.getAgentManager()
                    ?.getNativeConfigurationProvider("Game Features Agent") as GameFeaturesAgent?

            val repoOwner = configurationProvider?.sendPriority() as NoConnectionError?

            return AchievementsRepoImpl(source = repoOwner)
        }
    }
}
