/*
 * Adapts the suspending AchievementService to the callback-style Achievements API. Each unlock or
 * fetch launches a coroutine in this class's own scope, waits for the service, logs the outcome
 * and then invokes the callback in a nested launch on Dispatchers.Main. The tray request is logged
 * on the caller's thread and runs on Main without any background step.
 */
package com.netflix.games.achievements

import com.netflix.games.b.GamesLogger
import com.netflix.games.util.Callback
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AchievementClientImpl private constructor(
    private val achievementService: AchievementService,
    val logger: GamesLogger,
    override val coroutineContext: CoroutineContext
) : Achievements, CoroutineScope {
    /**
     * The public constructor fixes the scope's context to Dispatchers.IO, so service calls run off
     * the main thread. The private primary constructor accepts any context.
     */
    constructor(
        achievementService: AchievementService,
        logger: GamesLogger
    ) : this(
        achievementService = achievementService,
        logger = logger,
        coroutineContext = Dispatchers.IO
    )

    override fun unlockAchievement(achievementName: String, callback: Callback<UnlockAchievementResult>) {
        launch {
            val result = achievementService.unlockAchievementNow(achievementName)
            // This logs before the callback runs, so the log entry always comes before the
            // callback is invoked.
            logger.info ("nf_achievementClientImpl","unlockAchievement(unlockAchievementNow=${result.status}, callback=${result.achievement}")
            // Results are delivered to the callback on the main thread
            launch(Dispatchers.Main) { callback.onResult(result) }
        }
    }

    override fun getAchievements(callback: Callback<AchievementsResult>) {
        launch {
            val result = achievementService.getAchievements()
            logger.info ("nf_achievementClientImpl","getAchievements(callback=${result.status}, ${result.achievements?.size})")

            // This is a nested launch in the same scope, so the callback runs on Main after the IO
            // work has finished.
            launch(Dispatchers.Main) { callback.onResult(result) }
        }
    }

    override fun showAchievementsPanel() {
        logger.info ("nf_achievementClientImpl","showAchievementTray()")
        // Unlike the other two calls, this skips the IO dispatcher and calls the service directly
        // on Main.
        launch(Dispatchers.Main) { achievementService.showAchievementTray() }
    }
}
