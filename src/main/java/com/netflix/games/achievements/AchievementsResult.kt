/*
 * Sealed outcome of a fetch. Failure keeps the status it is given and always has an empty list.
 * Success always reports AchievementStatus.OK.
 */
package com.netflix.games.achievements

sealed interface AchievementsResult {
    val status: AchievementStatus
    val achievements: List<Achievement>
    data class Failure(override val status: AchievementStatus) : AchievementsResult {
        override val achievements = emptyList<Achievement>()
    }
    data class Success(override val achievements: List<Achievement>) : AchievementsResult {
        override val status = AchievementStatus.OK
    }
}
