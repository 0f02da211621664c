/*
 * Pairs the number of unlocked achievements with the total as a value object: equals, hashCode and
 * toString all use both numbers and nothing else.
 */
package com.netflix.games.achievements.uiInfra.api.models

/**
 * Immutable class representing the count of unlocked achievements and total achievements.
 */
class AchievementCount(
        val unlocked: Int,
        val total: Int
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is AchievementCount) {
            return false
        }
        if (unlocked != other.unlocked) {
            return false
        }
        if (total != other.total) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = unlocked.hashCode()
        // Standard 31-multiplier combination. For unlocked 3 and total 10 this gives 31 * 3 + 10 =
        // 103.
        result = 31 * result + total.hashCode()
        return result
    }

    override fun toString(): String {
        return "AchievementCount(unlocked=$unlocked, total=$total)"
    }
}
