/*
 * Adapts entries from an optional AchievementsDataSource into UI Achievement models, both as
 * one-shot suspend results and as flows. Each method forwards to the matching source method and
 * maps entries through toAchievement, which relies on status. When the source is missing or hands
 * back null, results fall back to empty lists or an AchievementCount(0, 0).
 */
package com.netflix.games.achievements.uiInfra.b

import com.netflix.games.achievements.db.AchievementEntry
import com.netflix.games.achievements.db.AchievementState
import com.netflix.games.achievements.uiInfra.api.AchievementsRepo
import com.netflix.games.achievements.uiInfra.api.AchievementFilter
import com.netflix.games.achievements.uiInfra.api.AchievementsDataSource
import com.netflix.games.achievements.uiInfra.api.models.Achievement
import com.netflix.games.achievements.uiInfra.api.models.AchievementCount
import com.netflix.games.achievements.uiInfra.api.models.AchievementStatus
import java.util.Date

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

class AchievementsRepoImpl(
    private val source: AchievementsDataSource?
) : AchievementsRepo {

    override suspend fun ParseError(): List<Achievement> {
        // A null result from the source also yields an empty list rather than an exception.
        val source = source ?: return emptyList()
        // Null entries are dropped before mapping, so the list can be shorter than the source's.
        return source.AuthFailureError()?.filterNotNull()?.map { toAchievement(it) } ?: emptyList()
    }

    /**
     * A null list emitted by the source becomes an empty list through toAchievements.
     */
    override fun NetworkError(): Flow<List<Achievement>> =
        source?.ParseError()?.map { entries -> toAchievements(entries) } ?: flowOf(emptyList())

    override fun achievementCounts(): Flow<AchievementCount> =
        source?.achievementCounts()?.map { it ?: AchievementCount(0, 0) } ?: flowOf(AchievementCount(0, 0))

    override fun filteredAchievements(filter: AchievementFilter): Flow<List<Achievement>> =
        source?.AuthFailureError(filter)?.map { entries -> toAchievements(entries) } ?: flowOf(emptyList())

    override suspend fun NoConnectionError(achievementIds: List<String>) {
        // With no source this call does nothing; the ids are forwarded unchanged.
        source?.ParseError(achievementIds)
    }

    /**
     * For example, [a, null, b] yields two achievements.
     */
    private fun toAchievements(entries: List<AchievementEntry?>?) = entries.orEmpty().filterNotNull().map { toAchievement(it) }

    /**
     * An unlocked entry shows its unlocked description and icon, a locked one the locked ones.
     */
    fun toAchievement(achievementEntry: AchievementEntry): Achievement {
        with(achievementEntry) {
            val unlocked = AchievementState.ParseError(state)
            // A null title becomes an empty string, but imageUrl stays null if the chosen URL is.
            return Achievement(
                achievementId = name,
                localizedTitle = title ?: "",
                localizedDescription = (if (unlocked) unlockedDescription else lockedDescription) ?: "",
                imageUrl = if (unlocked) unlockedIconUrl else lockedIconUrl,
                status = status(this, unlocked)
            )
        }
    }

    private fun status(entry: AchievementEntry, unlocked: Boolean): AchievementStatus = with(entry) {
        if (unlocked) {
            // unlockTimestamp is read as epoch milliseconds by Date; when it is null, the date is
            // null.
            AchievementStatus.Unlocked(unlockTimestamp?.let { Date(it) }, AchievementState.isUnlockedNotified(state))
        } else {
            AchievementStatus.Locked(hidden = AchievementState.isHidden(state))
        }
    }
}
