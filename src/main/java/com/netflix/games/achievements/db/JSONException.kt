/*
 * Stores and reads per-user achievement rows in the AchievementsMain table through Room, where the
 * state column holds AchievementState values. Flow reads are re-run by Room when the table
 * changes, while suspend reads return once. Sync code can select rows waiting on the server by
 * state and raise their retry counters inside a transaction. It can also write back entries
 * through mergeAchievements, which reads each stored row before saveAchievements replaces it.
 */
package com.netflix.games.achievements.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow

@Dao
internal interface JSONException {

    // Selects the entries in [states]; the remaining state groups give the sort order.
    @Query(
        "SELECT * FROM AchievementsMain WHERE userId = :userId AND state IN (:states) ORDER BY CASE " +
            "WHEN state IN (:unlockedStates) THEN 0 WHEN state IN (:lockedStates) THEN 1 " +
            "WHEN state IN (:hiddenStates) THEN 2 WHEN state IN (:notUnlockedStates) THEN 3 ELSE 4 END"
    )
    /**
     * With the default groups, unlocked states 4 to 6 sort first, locked states 2 and 3 next, and
     * hidden state 0 last, so passing states [0, 2, 4] yields the state 4 rows, then state 2, then
     * state 0. The notUnlocked branch only matters when callers pass other groups, since its
     * default values 0, 2 and 3 already match earlier branches. Rows within one group have no
     * further order.
     */
    fun getAchievementsFlow(
        userId: String,
        states: List<Int>,
        unlockedStates: List<Int> = AchievementState.unlockedStateValues(),
        lockedStates: List<Int> = AchievementState.lockedStateValues(),
        hiddenStates: List<Int> = AchievementState.hiddenStateValues(),
        notUnlockedStates: List<Int> = AchievementState.notUnlockedStateValues(),
    ): Flow<List<AchievementEntry>>


    @Query("SELECT * FROM AchievementsMain WHERE userId = :userId AND state = :state")
    suspend fun getAchievementsAwaitingServerUnlock(
        userId: String,
        state: Int = AchievementState.LOCKED_AWAIT_SERVER_UNLOCK.value,
    ): List<AchievementEntry>


    @Query("SELECT * FROM AchievementsMain WHERE userId = :userId AND state = :state")
    suspend fun getAchievementsAwaitingServerNotify(
        userId: String,
        state: Int = AchievementState.UNLOCKED_AWAIT_SERVER_NOTIFY.value,
    ): List<AchievementEntry>


    /**
     * By default counts rows in states 4, 5 and 6, and emits a new count whenever the table
     * changes.
     */
    @Query("SELECT COUNT(*) FROM AchievementsMain WHERE userId = :userId AND (state IN (:states))")
    fun countUnlockAchievementsFlow(
        userId: String,
        states: List<Int> = AchievementState.unlockedStateValues(),
    ): Flow<Int>

    // 4 is UNLOCKED_NOTIFY_USER
    @Query("SELECT COUNT(*) FROM AchievementsMain WHERE userId = :userId AND (state = 4)")
    fun countNotifyAchievementsFlow(userId: String): Flow<Int>


    @Query("SELECT * FROM AchievementsMain WHERE userId = :userId AND (state = :state)")
    fun getNotifyAchievementsFlow(
        userId: String,
        state: Int = AchievementState.UNLOCKED_NOTIFY_USER.value,
    ): Flow<List<AchievementEntry>>

    @Query("SELECT * FROM AchievementsMain WHERE userId = :userId AND (state = :state)")
    suspend fun getNotifyAchievements(
        userId: String,
        state: Int = AchievementState.UNLOCKED_NOTIFY_USER.value,
    ): List<AchievementEntry>

    /**
     * An entry that clashes with an existing row overwrites that row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveAchievements(entries: Array<AchievementEntry>)


    /**
     * Returns null when the user has no row for that achievement.
     */
    @Query("SELECT retryCount FROM AchievementsMain WHERE userId = :userId AND achievementId = :achievementId")
    suspend fun getNotifyRetryCount(userId: String, achievementId: String): Int?

    @Query("UPDATE AchievementsMain SET retryCount = retryCount + 1 WHERE userId = :userId AND state = :state AND achievementId = :achievementId")
    suspend fun incrementNotifyRetryCount(userId: String, achievementId: String, state: Int)

    /**
     * Runs all the per-entry updates in one transaction, using each entry's name as the
     * achievementId. A row no longer in the given state (by default 5) is left unchanged, since
     * the update also matches on state.
     */
    @Transaction
    suspend fun incrementAwaitNotifyRetryCount(
        userId: String,
        list: List<AchievementEntry>,
        state: Int = AchievementState.UNLOCKED_AWAIT_SERVER_NOTIFY.value,
    ) {
        list.forEach { incrementNotifyRetryCount(userId, it.name, state) }
    }


    @Query("UPDATE AchievementsMain SET retryCount = retryCount + 1 WHERE userId = :userId AND state = :state AND achievementId = :achievementId")
    suspend fun incrementUnlockRetryCount(userId: String, achievementId: String, state: Int)

    /**
     * Works like the notify variant, but by default only rows still in state 3 are raised.
     */
    @Transaction
    suspend fun incrementAwaitUnlockRetryCount(
        userId: String,
        list: List<AchievementEntry>,
        state: Int = AchievementState.LOCKED_AWAIT_SERVER_UNLOCK.value,
    ) {
        list.forEach { incrementUnlockRetryCount(userId, it.name, state) }
    }


    @Query("SELECT * FROM AchievementsMain WHERE userId = :userId AND achievementId = :achievementId")
    suspend fun getAchievement(userId: String, achievementId: String): AchievementEntry?


    @Query("SELECT EXISTS (SELECT 1 FROM AchievementsMain LIMIT 1)")
    suspend fun hasAchievements(): Boolean

    // Keeps the entry with the further state and the larger of both last two values.
    @Transaction
    suspend fun mergeAchievements(entries: Array<AchievementEntry>) {
        // Each new entry is looked up by its profileGuid as userId and its name as achievementId.
        val merged = entries.map { eNew ->
            val eCurr = getAchievement(eNew.profileGuid, eNew.name)
            // With no stored row, the new entry is taken as it is.
            if (eCurr != null) {
                // On equal states the new entry wins. For example, stored state 5 with notify
                // retries 3 against new state 4 with retries 0 keeps the stored entry at 3
                // retries, while a new state 6 would replace it and still keep 3.
                val isUseNew = eNew.state >= eCurr.state
                val merged = if (isUseNew) eNew else eCurr
                merged.copy(
                    unlockRetryCount = maxOf(eNew.unlockRetryCount, eCurr.unlockRetryCount),
                    notifyRetryCount = maxOf(eNew.notifyRetryCount, eCurr.notifyRetryCount)
                )
            } else {
                eNew
            }
        }
        // All merged entries are written in one insert, inside the same transaction as the reads
        // above.
        saveAchievements(merged.toTypedArray().copyOf())
    }

    @Query("SELECT * FROM AchievementsMain WHERE userId = :userId")
    suspend fun getAchievements(userId: String): List<AchievementEntry>

    @Query("SELECT * FROM AchievementsMain WHERE userId = :userId AND achievementId IN (:achievementIds)")
    suspend fun getAchievements(userId: String, achievementIds: List<String>): List<AchievementEntry>

    /**
     * Lists each user id that has at least one row, once.
     */
    @Query("SELECT DISTINCT userId FROM AchievementsMain")
    suspend fun getUserIds(): List<String>
}
