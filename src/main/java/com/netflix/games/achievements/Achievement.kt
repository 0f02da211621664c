package com.netflix.games.achievements

/**
 * Describes a game achievement: its name and whether it is still locked.
 */
interface Achievement {
    /**
     * Implemented by AchievementService.Achievement, which compares instances by both fields.
     */
    val name: String
    val isLocked: Boolean
}
