package com.netflix.games.achievements.db

import androidx.room.Entity

/**
 * Persistence representation of an achievement object.
 */
@Entity(primaryKeys = ["profileGuid", "name"])
data class AchievementEntry(

    /** The GUID for the profile that owns the achievement */
    val profileGuid: String,

    /** Achievement name */
    val name: String,

    /** Achievement title */
    val title: String?,

    /** Locked description */
    val lockedDescription: String?,

    /** Unlocked description */
    val unlockedDescription: String?,

    /** Locked icon url */
    val lockedIconUrl: String?,

    /** Unlocked icon url */
    val unlockedIconUrl: String?,

    /** Timestamp if unlocked */
    val unlockTimestamp: Long?,

    /** Timestamp of the notification if unlocked */
    val notificationTimestamp: Long?,

    /** Remote creation timestamp */
    val remoteCreateTimestamp: Long?,

    /** Achievement type */
    val achievementType: AchievementType,

    /** Stat name (if applicable) */
    val statName: String?,

    /** Stat threshold value */
    val statThresholdValue: Long,

    /** Achievement state */
    val state: AchievementState,

    /** Retry count for unlocking the achievement */
    val unlockRetryCount: Int,

    /** Retry count for sending the notification */
    val notifyRetryCount: Int,
)
