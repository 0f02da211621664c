/*
 * Declares the events that achievement code reports. Unlocks and listings each have a start call
 * and an end call, and the panel has a start call. Other calls record notifications, read
 * receipts, delayed deliveries, errors and a summary of stored entries.
 */
package com.netflix.games.achievements.e

import com.netflix.cl.model.game.AchievementActionType
import com.netflix.cl.model.game.NotificationSource
import com.netflix.games.achievements.Achievement
import com.netflix.games.achievements.AchievementStatus
import com.netflix.games.achievements.db.AchievementEntry

interface AchievementEventLogger {
    fun achievementUnlockStart(achievementName: String)
    /**
     * The call gets durationMs as an Int and success on its own, so a failed unlock still reports
     * how long it took.
     */
    fun achievementUnlockEnd(
        status: AchievementStatus,
        achievementName: String,
        durationMs: Int,
        success: Boolean
    )

    fun listAchievementsStart()
    /**
     * A null achievements value is a separate case from an empty list.
     */
    fun listAchievementsEnd(
        status: AchievementStatus,
        achievements: List<Achievement>?,
        success: Boolean
    )

    fun showAchievementsPanelStart()
    fun JSONException(
        status: AchievementStatus,
        achievementName: String,
        id: Int
    )

    fun AuthFailureError(
        id: Int,
        responseCode: String,
        achievements: List<String>
    )

    /**
     * achievementName may be null when the error is not tied to one achievement, but e is always
     * required.
     */
    fun NoConnectionError(
        status: AchievementStatus,
        action: AchievementActionType,
        errorCode: Int,
        achievementName: String?,
        e: Throwable
    )

    fun showAchievementNotification(source: NotificationSource, achievements: List<String>)

    fun ParseError(achievementEntries: List<AchievementEntry>)
}
