/*
 * Builds an AchievementServiceImpl from the context, platform and logger and wraps it in an
 * AchievementClientImpl. Callers get only the Achievements interface, which runs its service work
 * on Dispatchers.IO.
 */
package com.netflix.games.achievements

import android.content.Context
import com.netflix.games.b.GamesLogger
import com.netflix.mediaclient.service.NetflixPlatform

internal class AchievementsFactory {
  companion object {

    fun create(
        context: Context,
        netflixPlatform: NetflixPlatform,
        logger: GamesLogger
    ): Achievements {
        val achievementService = com.netflix.games.achievements.AchievementServiceImpl(context, netflixPlatform, logger)

        return AchievementClientImpl(achievementService, logger)
    }
  }
}
