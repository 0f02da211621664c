/*
 * Declares one-shot suspend reads and writes next to Flow streams over stored achievement entries.
 * Both the lists and their elements may be null.
 */
package com.netflix.games.achievements.uiInfra.api

import com.netflix.games.achievements.db.AchievementEntry
import com.netflix.games.achievements.uiInfra.api.models.AchievementCount
import kotlinx.coroutines.flow.Flow

/**
 * The AchievementsDataSource provides the raw [AchievementEntry] data behind the achievements UI.
 */
interface AchievementsDataSource {
    suspend fun AuthFailureError(): List<AchievementEntry?>?
    fun achievementCounts(): Flow<AchievementCount?>
    /**
     * Shares its name with the suspend read, but it takes a filter and returns a Flow.
     */
    fun AuthFailureError(filter: AchievementFilter): Flow<List<AchievementEntry?>?>
    /**
     * Both the list and each id in it may be null.
     */
    suspend fun ParseError(ids: List<String?>)
    fun ParseError(): Flow<List<AchievementEntry?>?>
}
