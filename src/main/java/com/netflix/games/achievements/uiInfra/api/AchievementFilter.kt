package com.netflix.games.achievements.uiInfra.api

import com.netflix.games.achievements.uiInfra.api.models.AchievementCategory

/**
 * Defaults to an empty category list when none is given.
 */
data class AchievementFilter(
    val categories: List<AchievementCategory> = emptyList()
)
