package com.netflix.games.achievements.uiInfra.b

import com.netflix.games.achievements.Request.ResourceLocationType
import com.netflix.games.achievements.uiInfra.api.AchievementsRepo
import com.netflix.games.achievements.uiInfra.api.NoConnectionError
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.ServerError

object AchievementsRepoFactory {

    fun create(): AchievementsRepo {
        // initialize() runs on every create() call, before the provider lookup.
        ResourceLocationType.initialize()

        // Because of the casts, create() throws instead of returning a repo if the platform, agent
        // manager or provider is absent.
        val configurationProvider = NetflixPlatformProvider.netflixPlatform
                ?.getAgentManager()
                ?.getNativeConfigurationProvider("Game Features Agent") as ServerError

        val repoOwner = configurationProvider.sendPriority() as NoConnectionError

        return AchievementsRepoImpl(source = repoOwner)
    }
}
