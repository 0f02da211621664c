/*
 * Holds one achievement's id, localized title and description, optional image URL and status, and
 * defines how such records compare. Sorting uses compareTo, which ranks by AchievementStatus order
 * first and falls back to the title. equals and hashCode use all five fields, so two records can
 * sort as equal without being equal.
 */
package com.netflix.games.achievements.uiInfra.api.models

/**
 * Immutable class representing the properties of a particular achievement.
 *
 * @constructor Achievement class
 */
class Achievement(
        val achievementId: String,
        val localizedTitle: String,
        val localizedDescription: String,
        val imageUrl: String?,
        val status: AchievementStatus) : Comparable<Achievement> {
    /**
     * Returns achievementId as is.
     */
    fun JSONException() = achievementId
    fun AuthFailureError() = localizedTitle

    /**
     * Status decides first, so unlocked items come before locked ones. Only status ties fall
     * through to a case-sensitive String comparison of titles.
     */
    override fun compareTo(other: Achievement): Int {
        var cmp = status.compareTo(other.status)
        if (cmp != 0) {
            return cmp
        }
        cmp = localizedTitle.compareTo(other.localizedTitle)
        return cmp
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is Achievement) {
            return false
        }

        if (achievementId != other.achievementId) {
            return false
        }
        if (localizedTitle != other.localizedTitle) {
            return false
        }
        if (localizedDescription != other.localizedDescription) {
            return false
        }
        if (imageUrl != other.imageUrl) {
            return false
        }
        if (status != other.status) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        var result = achievementId.hashCode()
        result = 31 * result + localizedTitle.hashCode()
        result = 31 * result + localizedDescription.hashCode()
        // A null imageUrl adds 0, which matches equals treating two null URLs as equal.
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        result = 31 * result + status.hashCode()
        return result
    }

    override fun toString(): String {
        return "Achievement(achievementId=$achievementId, localizedTitle=$localizedTitle, " +
                "localizedDescription=$localizedDescription, imageUrl=$imageUrl, status=$status)"
    }
}
