package com.netflix.games.achievements.uiInfra.api

import com.netflix.games.achievements.db.AchievementEntry
import com.netflix.games.achievements.uiInfra.api.models.AchievementCount
import kotlinx.coroutines.flow.Flow

/**
 * The AchievementsDataSource provides the raw [AchievementEntry] data behind the achievements UI.
 */
interface AchievementsDataSource {
    /**
     * Only the fetch and mark operations suspend. The others return Flows that deliver data as
     * they are collected.
     */
    suspend fun fetchEntries(): List<AchievementEntry>
    fun achievementCounts(): Flow<AchievementCount>
    fun filteredEntries(filter: AchievementFilter): Flow<List<AchievementEntry>>
    suspend fun markAsRead(ids: List<String>)
    fun allEntries(): Flow<List<AchievementEntry>>
}
