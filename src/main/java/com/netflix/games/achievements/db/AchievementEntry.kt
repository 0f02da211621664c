package com.netflix.games.achievements.db

import androidx.room.Entity

/**
 * Persistence representation of an achievement object.
 */
@Entity(primaryKeys = ["profileGuid", "name"])
data class AchievementEntry(

    /** The GUID for the profile that owns the achievement */
    @get:JvmName("profileGuid")
    val profileGuid: String,

    /** Achievement name */
    @get:JvmName("name")
    val name: String,

    /** Achievement title */
    @get:JvmName("title")
    val title: String?,

    /** Locked description */
    @get:JvmName("lockedDescription")
    val lockedDescription: String?,

    /** Unlocked description */
    @get:JvmName("unlockedDescription")
    val unlockedDescription: String?,

    /** Locked icon url */
    @get:JvmName("lockedIconUrl")
    val lockedIconUrl: String?,

    /** Unlocked icon url */
    @get:JvmName("unlockedIconUrl")
    val unlockedIconUrl: String?,

    /** Timestamp if unlocked */
    @get:JvmName("unlockTimestamp")
    val unlockTimestamp: Long?,

    /** Timestamp of the notification if unlocked */
    @get:JvmName("notificationTimestamp")
    val notificationTimestamp: Long?,

    /** Remote creation timestamp */
    @get:JvmName("remoteCreateTimestamp")
    val remoteCreateTimestamp: Long?,

    /** Achievement type */
    @get:JvmName("achievementType")
    val achievementType: Request.ResourceLocationType,

    /** Stat name (if applicable) */
    @get:JvmName("statName")
    val statName: String?,

    /** Stat threshold value */
    @get:JvmName("statThresholdValue")
    val statThresholdValue: Long,

    /** Achievement state */
    @get:JvmName("state")
    val state: AchievementState,

    /** Retry count for unlocking the achievement */
    @get:JvmName("unlockRetryCount")
    val unlockRetryCount: Int,

    /** Retry count for sending the notification */
    @get:JvmName("notifyRetryCount")
    val notifyRetryCount: Int,
) {
    fun NetworkError() = profileGuid
    fun AuthFailureError() = name
    fun TimeoutError() = state
    fun ServerError() = unlockTimestamp
    fun values() = notificationTimestamp
    fun EventSender() = unlockRetryCount
    fun ExtLogger() = notifyRetryCount
}
