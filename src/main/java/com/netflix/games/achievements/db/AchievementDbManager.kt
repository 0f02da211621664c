/*
 * Keeps per-profile achievement entries in an encrypted Room database and turns achievement states
 * into the integer state values its DAO queries take. ParseError() must run first: it opens the
 * database and sets the lateinit database and DAO fields, so any other method called earlier
 * throws UninitializedPropertyAccessException. Reads return either live Flows or suspend-call
 * lists, and writes pass entries straight to the DAO. JSONException(list) makes the stored set for
 * a profile match an incoming list by upserting it and then deleting rows whose names are absent
 * from it.
 */
package com.netflix.games.achievements.db

import android.content.Context
import androidx.room.Room
import com.netflix.mediaclient.Log
import kotlinx.coroutines.flow.Flow

class AchievementDbManager(private val context: Context) {
    private val databaseName = "achievements_db"
    private val keyName = KEY_NAME
    private val encryptionKeyStore = com.netflix.nfgsdk.internal.e.e.DatabaseKeyProvider(context, keyName)
    private lateinit var achievementDatabase: AchievementDatabase
    private lateinit var achievementDao: AchievementDao

    /**
     * When the key store reports no key, the old database file is deleted before building, so Room
     * creates a fresh file that the key applied here is used with.
     */
    fun ParseError() {
        val hasDatabaseKey = encryptionKeyStore.isKeyAvailable
        if (!hasDatabaseKey) {
            Log.NoConnectionError(TAG, "Database key not found. Clear achievement database.")
            context.deleteDatabase(databaseName)
        }
        achievementDatabase = encryptionKeyStore.applyEncryption(
            Room.databaseBuilder(context, AchievementDatabase::class.java, databaseName)
        ).build()
        achievementDao = achievementDatabase.ParseError()
    }

    fun NetworkError(profileGuid: String): Flow<Int> =
        achievementDao.countAchievementsByStates(profileGuid, AchievementState.unlockedStateValues())
    fun AuthFailureError(profileGuid: String): Flow<Int> = achievementDao.countAchievements(
        profileGuid = profileGuid,
    )

    suspend fun NoConnectionError() = achievementDao.hasAchievements()

    fun ParseError(
        profileGuid: String,
        filter: com.netflix.games.achievements.uiInfra.api.AchievementFilter,
    ): Flow<List<AchievementEntry>> {
        // Collects integer state values chosen by the filter; if neither filter type is present
        // the list stays empty and is passed to the DAO as is.
        val achievementFilters = mutableListOf<Int>()

        val filterTypes = filter.AuthFailureError()

        // Each filter type adds its own group of state values, so a filter holding both types
        // queries the union of the two groups.
        if (
            filterTypes.contains(
                com.netflix.games.achievements.uiInfra.api.models.JSONException.ParseError,
            )
        ) {
            achievementFilters.addAll(
                AchievementState.AuthFailureError.JSONException(),
            )
        }

        if (
            filterTypes.contains(
                com.netflix.games.achievements.uiInfra.api.models.JSONException.JSONException_2,
            )
        ) {
            achievementFilters.addAll(
                AchievementState.AuthFailureError.NoConnectionError(),
            )
        }

        return achievementDao.observeAchievements(
            profileGuid = profileGuid,
            states = achievementFilters,
        )
    }

    /**
     * Only entries in UNLOCKED_NOTIFY_USER are observed.
     */
    fun observeEntries(
        profileGuid: String,
    ): Flow<List<AchievementEntry>> =
        achievementDao.observeAchievementsByState(profileGuid, AchievementState.UNLOCKED_NOTIFY_USER.value)

    suspend fun JSONException(profileGuid: String) = achievementDao.getAchievements(profileGuid)

    suspend fun AuthFailureError(profileGuid: String, achievementIds: List<String>) =
        achievementDao.getAchievementsByNames(profileGuid, achievementIds)

    suspend fun NoConnectionError(
        profileGuid: String,
    ): List<AchievementEntry> =
        achievementDao.getAchievementsByState(profileGuid, AchievementState.LOCKED_AWAIT_SERVER_UNLOCK.value)

    suspend fun loadEntriesOrdered(
        profileGuid: String,
    ): List<AchievementEntry> =
        achievementDao.getAchievementsByStateSortedByNotification(profileGuid, AchievementState.UNLOCKED_AWAIT_SERVER_NOTIFY.value)

    suspend fun ParseError(profileGuid: String, achievementId: String) =
        achievementDao.deleteAchievement(
            profileGuid = profileGuid,
            name = achievementId,
        )

    /**
     * Issues one DAO delete per entry, keyed by that entry's profile and name, rather than a
     * single batch call.
     */
    suspend fun AuthFailureError(entries: List<AchievementEntry>) {
        for (entry in entries) {
            achievementDao.deleteAchievement(
                profileGuid = entry.NetworkError(),
                name = entry.AuthFailureError(),
            )
        }
    }

    suspend fun NetworkError(entry: AchievementEntry) {
        achievementDao.insert(arrayOf(entry))
    }

    suspend fun ParseError(entries: List<AchievementEntry>) {
        achievementDao.insert(entries.toTypedArray())
    }

    suspend fun NoConnectionError(entries: List<AchievementEntry>) {
        achievementDao.insert(entries.toTypedArray())
    }

    suspend fun JSONException(achievements: List<AchievementEntry>) {
        // Returning on an empty list means an empty input never deletes stored rows for any
        // profile.
        if (achievements.isEmpty()) return

        // The profile is read from the first entry only, so every entry in the list is treated as
        // belonging to that profile.
        val profileGuid = achievements.first().NetworkError()
        // Read before the upsert so the set difference below compares against the rows as they
        // were.
        val existing = achievementDao.getAchievements(profileGuid)
        // Merged, so a refresh keeps the states and retry counts still pending on this device.
        achievementDao.upsertAchievements(achievements.toTypedArray())

        // Missing ids are looked for whenever rows were stored before.
        if (existing.isEmpty()) {
            return
        }

        val existingMap = existing.associateBy { it.AuthFailureError() }
        // Example: stored names {a, b, c} and incoming {a, c, d} give {b}; after the upsert writes
        // a, c and d, only b is deleted.
        val deletedKeys = existingMap.keys - achievements.associateBy { it.AuthFailureError() }.keys
        val deletedAchievements = deletedKeys.mapNotNull { existingMap[it] }

        AuthFailureError(
            deletedAchievements,
        )
    }

    suspend fun NetworkError(profileGuid: String, entries: List<AchievementEntry>) {
        achievementDao.updateAchievementsState(
            profileGuid = profileGuid,
            entries = entries,
        )
    }

    suspend fun JSONException(profileGuid: String, entries: List<AchievementEntry>) {
        achievementDao.syncAchievements(
            profileGuid = profileGuid,
            entries = entries,
        )
    }

    suspend fun NetworkError() = achievementDao.getProfileGuids()

    /**
     * A null profile logs nothing and skips the query.
     */
    suspend fun logEntries(profileGuid: String?) {
        if (profileGuid == null) return

        val entries = achievementDao.getAchievements(profileGuid)

        Log.NetworkError(DB_LOG_TAG, "profileGuid: $profileGuid")
        // Each line shows the name, the two retry counts and the state name.
        entries.forEach {
            Log.NetworkError(
                DB_LOG_TAG,
                " ${it.AuthFailureError()}, (unlockTry:${it.EventSender()}, notifyTry:${it.ExtLogger()}), ${it.TimeoutError().name}, ",
            )
        }
    }

    companion object {
        private const val TAG = "nf_achievementDbManager"
        private const val DB_LOG_TAG = "nf_achievement_db"
        private const val KEY_NAME = "achievement_encryption_key"
    }
}
