/*
 * Turns each achievement callback into one client-log event object and hands it straight to
 * Logger.logEvent, stamping it with the current game-play session id from the platform provider.
 * The class holds no fields, so calls can come in any order, and nothing here pairs a start event
 * with its end. It also overrides the notification callbacks of AchievementNotificationCL and
 * sends them through its own methods. A shown popup becomes a notification event with source sdk,
 * and a tap becomes a panel-start event.
 */
package com.netflix.games.achievements.e

import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.mobile.AchievementDelayedDelivery
import com.netflix.cl.model.event.discrete.game.mobile.AchievementError
import com.netflix.cl.model.event.discrete.game.mobile.AchievementEventEnd
import com.netflix.cl.model.event.discrete.game.mobile.AchievementEventStart
import com.netflix.cl.model.event.discrete.game.mobile.AchievementReadReceipt
import com.netflix.cl.model.event.discrete.game.mobile.AchievementShowNotification
import com.netflix.cl.model.event.discrete.game.mobile.SummarizeAchievementsCache
import com.netflix.cl.model.game.AchievementActionType
import com.netflix.cl.model.game.AchievementDbRecord
import com.netflix.cl.model.game.ErrorType
import com.netflix.cl.model.game.NotificationSource
import com.netflix.games.achievements.Achievement
import com.netflix.games.achievements.AchievementStatus
import com.netflix.games.achievements.db.AchievementEntry
import com.netflix.games.achievements.db.AchievementState
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider

class DefaultAchievementEventLogger : AchievementEventLogger, com.netflix.nfgsdk.internal.c.a.a.AchievementNotificationCL {
    override fun achievementUnlockStart(achievementName: String) {
        // The single achievement name is sent as a one-element array.
        AchievementEventStart(arrayOf(achievementName), AchievementActionType.achievementUnlock, NetflixPlatformProvider.getGamePlaySessionId()).also(Logger::logEvent)
    }

    override fun achievementUnlockEnd(
        status: AchievementStatus,
        achievementName: String,
        durationMs: Int,
        success: Boolean,
    ) {
        // durationMs is widened to Long and status is sent by its name. success passes through
        // unchanged.
        AchievementEventEnd(
            success = success,
            eventDurationMs = durationMs.toLong(),
            status = status.name,
            achievements = arrayOf(achievementName),
            actionType = AchievementActionType.achievementUnlock,
            gamePlaySessionId = NetflixPlatformProvider.getGamePlaySessionId(),
        ).also(Logger::logEvent)
    }

    override fun listAchievementsStart() {
        // A listing start names no achievements, so it sends an empty array.
        AchievementEventStart(arrayOf(), AchievementActionType.listAchievements, NetflixPlatformProvider.getGamePlaySessionId()).also(Logger::logEvent)
    }

    override fun listAchievementsEnd(status: AchievementStatus, achievements: List<Achievement>?, success: Boolean) {
        // Duration is always logged as 0 here. A null list gives a null array and an empty list
        // gives an empty array. Otherwise only the names are kept, so achievements named a and b
        // give [a, b].
        AchievementEventEnd(success,
            0,
            status.name,
            achievements?.map { it.name }?.toTypedArray(),
            AchievementActionType.listAchievements,
            NetflixPlatformProvider.getGamePlaySessionId()).also(Logger::logEvent)
    }

    /** The unlock popup showed [achievements]. */
    override fun onNotificationShown(achievements: List<String>) = showAchievementNotification(NotificationSource.sdk, achievements)

    /** The unlock popup was tapped to open the achievements panel. */
    override fun onNotificationClicked(achievements: List<String>) = showAchievementsPanelStart()

    override fun showAchievementsPanelStart() {
        // The event names no achievements, so the names that onNotificationClicked receives are
        // not sent on.
        AchievementEventStart(arrayOf(), AchievementActionType.showAchievementsPanel, NetflixPlatformProvider.getGamePlaySessionId()).also(Logger::logEvent)
    }

    override fun showAchievementNotification(source: NotificationSource, achievements: List<String>) {
        // onNotificationShown reaches this method with source sdk, but other callers may pass any
        // source.
        AchievementShowNotification(source, achievements.toTypedArray(), AchievementActionType.showAchievementNotification, NetflixPlatformProvider.getGamePlaySessionId()).also(Logger::logEvent)
    }

    override fun JSONException(status: AchievementStatus, achievementName: String, id: Int) {
        // Logs a read-receipt event rather than an error. The Int id becomes the Long receipt id
        // and the single name becomes a one-element array.
        AchievementReadReceipt(
            id = id.toLong(),
            status = status.name,
            achievementNames = arrayOf(achievementName),
            actionType = AchievementActionType.achievementReadReceipt,
            gamePlaySessionId = NetflixPlatformProvider.getGamePlaySessionId()
        ).also(Logger::logEvent)
    }

    override fun AuthFailureError(id: Int, responseCode: String, achievements: List<String>) {
        // Logs a delayed-delivery record under the unlock action type. It carries the response
        // code as given and all names in list order.
        AchievementDelayedDelivery(
            achievementId = id.toLong(),
            responseCode = responseCode,
            achievementNames = achievements.toTypedArray(),
            actionType = AchievementActionType.achievementUnlock,
            gamePlaySessionId = NetflixPlatformProvider.getGamePlaySessionId()
        ).also(Logger::logEvent)
    }

    override fun NoConnectionError(
        status: AchievementStatus,
        action: AchievementActionType,
        errorCode: Int,
        achievementName: String?,
        e: Throwable
    ) {
        // filterNotNull drops a null achievementName, so null gives an empty names array and x
        // gives [x]. The error details carry the status name, its numeric value as a string and
        // the result of Log.ParseError on a new Exception. That Exception's message is e.message,
        // or status.name when e.message is null, and e is kept as its cause. Duration is fixed at
        // 0 and the error source is always achievementsApi.
        AchievementError(
            actionType = action,
            eventDurationMs = 0,
            status = status.name,
            achievementNames = arrayOf(achievementName).filterNotNull().toTypedArray(),
            externalErrorSource = ErrorType.achievementsApi,
            errorDetails = ErrorDetails(
                status.name,
                status.value.toString(),
                null,
                Log.ParseError(Exception(e.message ?: status.name, e)),
                null
            ),
            gamePlaySessionId = NetflixPlatformProvider.getGamePlaySessionId()
        ).also(Logger::logEvent)
    }

    /**
     * Each record's name is the entry's title, or the entry's name when title is null. progress
     * takes unlockRetryCount and totalSteps takes notifyRetryCount, both as Longs.
     */
    override fun ParseError(achievementEntries: List<AchievementEntry>) {
        // One record per stored entry: its retry counts, its state value and what the state says.
        val achievements: Array<AchievementDbRecord> =
            achievementEntries.map { entry ->
                AchievementDbRecord(
                    achievementId = entry.name,
                    progress = entry.unlockRetryCount.toLong(),
                    name = entry.title ?: entry.name,
                    totalSteps = entry.notifyRetryCount.toLong(),
                    data = AchievementState.AuthFailureError.JSONException(entry.state),
                    serverPoints = entry.state.value.toLong(),
                    auth = AchievementState.AuthFailureError.ServerError(entry.state),
                    read = AchievementState.AuthFailureError.ParseError(entry.state),
                    sync = AchievementState.AuthFailureError.values(entry.state)
                )
            }.toTypedArray()
        // All records go into one event, so an empty list still logs a summary with an empty
        // array.
        SummarizeAchievementsCache(achievements, NetflixPlatformProvider.getGamePlaySessionId()).also(Logger::logEvent)
    }

}
