package com.netflix.games.achievements.uiInfra.b

import com.netflix.games.achievements.uiInfra.api.AchievementsRepo
import com.netflix.games.achievements.uiInfra.api.AchievementsDataSource
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.GameFeaturesAgent

class AchievementsRepoFactory {
    companion object {
        /**
         * The repo over the achievements feature agent; before the platform has its Game Features
         * Agent, a repo with no source (empty lists, a 0/0 count).
         */
        fun create(): AchievementsRepo {
            val configurationProvider = NetflixPlatformProvider.netflixPlatform
                    ?.getAgentManager()
                    ?.getNativeConfigurationProvider("Game Features Agent") as GameFeaturesAgent?

            val repoOwner = configurationProvider?.sendPriority() as AchievementsDataSource?

            return AchievementsRepoImpl(source = repoOwner)
        }
    }
}
