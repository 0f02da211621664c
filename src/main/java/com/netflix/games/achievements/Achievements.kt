package com.netflix.games.achievements

import com.netflix.games.util.Callback

/**
 * Client API for reading, unlocking and displaying a game's achievements.
 */
interface Achievements {
    fun showAchievementsPanel()
    /**
     * AchievementClientImpl reads on its IO context and invokes the callback on the main thread.
     */
    fun getAchievements(callback: Callback<AchievementsResult>)

    /**
     * Unlocks the named achievement and reports the outcome to [callback].
     */
    fun unlockAchievement(achievementName: String, callback: Callback<UnlockAchievementResult>)
}
