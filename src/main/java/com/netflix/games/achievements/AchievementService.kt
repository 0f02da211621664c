/*
 * Suspending source of achievement data and tray display. The nested Achievement data class is the
 * value type that implements the public Achievement interface.
 */
package com.netflix.games.achievements

interface AchievementService {

    suspend fun getAchievements(): AchievementsResult

    suspend fun unlockAchievementNow(name: String): UnlockAchievementResult
    suspend fun showAchievementTray()
    data class Achievement(
        override val name: String,
        override val isLocked: Boolean
    ) : com.netflix.games.achievements.Achievement
}
