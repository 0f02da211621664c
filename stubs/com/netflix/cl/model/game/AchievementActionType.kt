// Stand-in for the client-logging library's achievement model (see com.netflix.cl.Logger).
package com.netflix.cl.model.game

enum class AchievementActionType { achievementUnlock, listAchievements, showAchievementsPanel, showAchievementNotification, achievementReadReceipt }

enum class NotificationSource { sdk }

/** One stored achievement, as the achievements summary reports it. */
data class AchievementDbRecord(
    val achievementId: String,
    val progress: Long,
    val name: String,
    val totalSteps: Long,
    val data: Boolean,
    val serverPoints: Long,
    val auth: Boolean,
    val read: Boolean,
    val sync: Boolean,
)
