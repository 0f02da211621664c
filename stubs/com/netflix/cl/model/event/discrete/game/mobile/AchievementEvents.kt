// Stand-in for the client-logging library's achievement events (see com.netflix.cl.Logger).
package com.netflix.cl.model.event.discrete.game.mobile

import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.cl.model.game.AchievementActionType
import com.netflix.cl.model.game.AchievementDbRecord
import com.netflix.cl.model.game.ErrorType
import com.netflix.cl.model.game.NotificationSource

class AchievementEventStart(val achievements: Array<String>, val actionType: AchievementActionType, val gamePlaySessionId: String?) : DiscreteEvent() {
    override fun toString() = "AchievementEventStart($actionType, ${achievements.toList()})"
}

class AchievementEventEnd(
    val success: Boolean,
    val eventDurationMs: Long,
    val status: String,
    val achievements: Array<String>?,
    val actionType: AchievementActionType,
    val gamePlaySessionId: String?,
) : DiscreteEvent() {
    override fun toString() = "AchievementEventEnd($actionType, $status, success=$success, ${achievements?.toList()})"
}

class AchievementReadReceipt(
    val id: Long,
    val status: String,
    val achievementNames: Array<String>,
    val actionType: AchievementActionType,
    val gamePlaySessionId: String?,
) : DiscreteEvent() {
    override fun toString() = "AchievementReadReceipt($status, ${achievementNames.toList()})"
}

class AchievementDelayedDelivery(
    val achievementId: Long,
    val responseCode: String,
    val achievementNames: Array<String>,
    val actionType: AchievementActionType,
    val gamePlaySessionId: String?,
) : DiscreteEvent() {
    override fun toString() = "AchievementDelayedDelivery($responseCode, ${achievementNames.toList()})"
}

class AchievementError(
    val actionType: AchievementActionType,
    val eventDurationMs: Long,
    val status: String,
    val achievementNames: Array<String>,
    val externalErrorSource: ErrorType,
    val errorDetails: ErrorDetails,
    val gamePlaySessionId: String?,
) : DiscreteEvent() {
    override fun toString() = "AchievementError($actionType, $status, ${achievementNames.toList()}, $errorDetails)"
}

class AchievementShowNotification(
    val source: NotificationSource,
    val achievements: Array<String>,
    val actionType: AchievementActionType,
    val gamePlaySessionId: String?,
) : DiscreteEvent() {
    override fun toString() = "AchievementShowNotification($source, ${achievements.toList()})"
}

class SummarizeAchievementsCache(val achievements: Array<AchievementDbRecord>, val gamePlaySessionId: String?) : DiscreteEvent() {
    override fun toString() = "SummarizeAchievementsCache(${achievements.toList()})"
}
