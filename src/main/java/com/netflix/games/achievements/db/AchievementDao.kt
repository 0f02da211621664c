package com.netflix.games.achievements.db

import androidx.room.Dao
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow

/**
 * The achievement_table DAO that AchievementDao_Impl implements. States are passed as their stored
 * values.
 */
@Dao
interface AchievementDao {
    suspend fun insert(values: Array<AchievementEntry>)

    /** Keeps, per entry, the further state of the stored and the new one, and the larger retry counts. */
    @Transaction
    suspend fun upsertAchievements(entries: Array<AchievementEntry>) {
        val merged = entries.map { eNew ->
            val eCurr = getAchievement(eNew.profileGuid, eNew.name)
            if (eCurr != null) {
                (if (eNew.state.value >= eCurr.state.value) eNew else eCurr).copy(
                    unlockRetryCount = maxOf(eNew.unlockRetryCount, eCurr.unlockRetryCount),
                    notifyRetryCount = maxOf(eNew.notifyRetryCount, eCurr.notifyRetryCount)
                )
            } else {
                eNew
            }
        }
        insert(merged.toTypedArray())
    }

    /** Counts one more unlock try for each entry still in [state]. */
    @Transaction
    suspend fun syncAchievements(
        profileGuid: String,
        entries: List<AchievementEntry>,
        state: Int = AchievementState.LOCKED_AWAIT_SERVER_UNLOCK.value
    ) {
        entries.forEach { incrementUnlockRetryCount(profileGuid, it.name, state) }
    }

    /** Counts one more notify try for each entry still in [state]. */
    @Transaction
    suspend fun updateAchievementsState(
        profileGuid: String,
        entries: List<AchievementEntry>,
        state: Int = AchievementState.UNLOCKED_AWAIT_SERVER_NOTIFY.value
    ) {
        entries.forEach { incrementNotifyRetryCount(profileGuid, it.name, state) }
    }

    suspend fun incrementUnlockRetryCount(profileGuid: String, name: String, state: Int)

    suspend fun incrementNotifyRetryCount(profileGuid: String, name: String, state: Int)

    suspend fun deleteAchievement(profileGuid: String, name: String): Int

    suspend fun hasAchievements(): Boolean

    suspend fun getAchievement(profileGuid: String, name: String): AchievementEntry?

    suspend fun getAchievements(profileGuid: String): List<AchievementEntry>

    suspend fun getAchievementsByNames(profileGuid: String, names: List<String>): List<AchievementEntry>

    suspend fun getAchievementsByState(profileGuid: String, state: Int): List<AchievementEntry>

    suspend fun getAchievementsByStateSortedByNotification(profileGuid: String, state: Int): List<AchievementEntry>

    fun countAchievements(profileGuid: String): Flow<Int>

    fun countAchievementsByStates(profileGuid: String, states: List<Int>): Flow<Int>

    /** Entries in [states]: [unlocked] first, newest unlock first, then [locked], then [hidden]; [notUnlocked] newest first. */
    fun observeAchievements(
        profileGuid: String,
        states: List<Int>,
        unlocked: List<Int> = AchievementState.unlockedStateValues(),
        locked: List<Int> = AchievementState.lockedStateValues(),
        hidden: List<Int> = AchievementState.hiddenStateValues(),
        notUnlocked: List<Int> = AchievementState.notUnlockedStateValues()
    ): Flow<List<AchievementEntry>>

    fun observeAchievementsByState(profileGuid: String, state: Int): Flow<List<AchievementEntry>>

    suspend fun getAchievementsByStateSortedByUnlockAsc(profileGuid: String, state: Int): List<AchievementEntry>

    suspend fun getProfileGuids(): List<String>
}
