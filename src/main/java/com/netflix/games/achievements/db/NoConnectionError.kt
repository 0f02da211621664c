package com.netflix.games.achievements.db

import android.content.Context
import androidx.room.Room
import com.netflix.mediaclient.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class NoConnectionError(private val context: Context) {
    private val databaseName = "achievements_db"
    private val keyName = KEY_NAME
    private val encryptionKeyStore = com.netflix.nfgsdk.internal.e.e.AuthFailureError(context, keyName)
    /**
     * lateinit: initDatabase must run before any other method here, or access throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var achievementDatabase: AchievementDatabase
    private lateinit var achievementDao: JSONException

    fun initDatabase() {
        // With no stored key, the old database file is deleted so the builder below starts a fresh
        // one.
        val hasDatabaseKey = encryptionKeyStore.JSONException()
        if (!hasDatabaseKey) {
            Log.NoConnectionError(TAG, "Database key not found. Clear achievement database.")
            // The delete is launched on Dispatchers.IO and not joined, so initDatabase returns
            // without waiting for it.
            CoroutineScope(Dispatchers.IO).launch {
                context.deleteDatabase(databaseName)
            }
        }
        // The builder goes through the key store before build, so whatever it configures applies
        // to this database.
        achievementDatabase = encryptionKeyStore.ParseError(
            Room.databaseBuilder(context, AchievementDatabase::class.java, databaseName)
        ).build()
        achievementDao = achievementDatabase.ParseError()
    }

    fun observeCount(profileGuid: String): Flow<Int> =
        achievementDao.JSONException(
            profileGuid = profileGuid,
        )
    fun observeCountAll(profileGuid: String): Flow<Int> = achievementDao.JSONException(
        profileGuid = profileGuid,
    )

    suspend fun hasEntries() = achievementDao.NoConnectionError()

    fun observeFilteredEntries(
        profileGuid: String,
        filter: com.netflix.games.achievements.uiInfra.api.JSONException,
    ): Flow<List<AchievementEntry>> {
        // Values from both filter types below may be combined; stays empty if neither type is
        // selected.
        val achievementFilters = mutableListOf<Any?>()

        val filterTypes = filter.AuthFailureError()

        if (
            filterTypes.contains(
                com.netflix.games.achievements.uiInfra.api.models.JSONException.ParseError.ParseError,
            )
        ) {
            achievementFilters.addAll(
                NetworkError.AuthFailureError.JSONException(),
            )
        }

        if (
            filterTypes.contains(
                com.netflix.games.achievements.uiInfra.api.models.JSONException.JSONException_2.ParseError,
            )
        ) {
            achievementFilters.addAll(
                NetworkError.AuthFailureError.NoConnectionError(),
            )
        }

        return achievementDao.ParseError(
            profileGuid = profileGuid,
            achievementFilters = achievementFilters,
        )
    }

    fun observeEntries(
        profileGuid: String,
    ): Flow<List<AchievementEntry>> =
        achievementDao.JSONException(
            profileGuid = profileGuid,
        )

    suspend fun loadEntries(
        profileGuid: String,
    ): List<AchievementEntry> =
        achievementDao.JSONException(
            profileGuid = profileGuid,
        )

    suspend fun getEntries(profileGuid: String) = achievementDao.ParseError(profileGuid)

    suspend fun fetchEntriesByIds(profileGuid: String, achievementIds: List<String>) =
        achievementDao.JSONException(
            profileGuid = profileGuid,
            achievementIds = achievementIds,
        )

    suspend fun loadEntriesSorted(
        profileGuid: String,
    ): List<AchievementEntry> =
        achievementDao.NetworkError(
            profileGuid = profileGuid,
        )

    suspend fun loadEntriesOrdered(
        profileGuid: String,
    ): List<AchievementEntry> =
        achievementDao.AuthFailureError(
            profileGuid = profileGuid,
        )

    suspend fun updateProgress(profileGuid: String, achievementId: String) =
        achievementDao.NetworkError(
            profileGuid = profileGuid,
            achievementId = achievementId,
        )

    /**
     * One DAO call per entry, no batching.
     */
    suspend fun updateAllProgress(entries: List<AchievementEntry>) {
        for (entry in entries) {
            achievementDao.NetworkError(
                profileGuid = entry.NetworkError(),
                achievementId = entry.AuthFailureError(),
            )
        }
    }

    suspend fun removeEntries(entries: List<AchievementEntry>) {
        achievementDao.NoConnectionError(*entries.toTypedArray())
    }

    suspend fun storeEntry(entry: AchievementEntry) {
        achievementDao.NetworkError(entry)
    }

    suspend fun storeEntries(entries: List<AchievementEntry>) {
        achievementDao.NetworkError(*entries.toTypedArray())
    }

    suspend fun syncEntries(achievements: List<AchievementEntry>) {
        // Empty input returns early, so first() below cannot throw.
        if (achievements.isEmpty()) return

        // The profile is taken from the first entry; all entries are treated as that profile's.
        val profileGuid = achievements.first().NetworkError()
        // Read before the upsert, so this holds only the rows stored earlier.
        val existing = achievementDao.ParseError(profileGuid)
        achievementDao.NetworkError(*achievements.toTypedArray())

        // Missing ids are looked for only when more rows were stored than arrived.
        if (existing.size <= achievements.size) {
            return
        }

        // Stored ids {a,b,c} with incoming {a,b} give deleted {c}; a repeated id keeps its last
        // entry.
        val existingMap = existing.associateBy { it.AuthFailureError() }
        val deletedKeys = existingMap.keys - achievements.associateBy { it.AuthFailureError() }.keys
        val deletedAchievements = deletedKeys.mapNotNull { existingMap[it] }

        updateAllProgress(
            deletedAchievements,
        )
    }

    suspend fun replaceEntries(profileGuid: String, entries: List<AchievementEntry>) {
        achievementDao.AuthFailureError(
            profileGuid = profileGuid,
            entries = entries,
        )
    }

    suspend fun insertEntries(profileGuid: String, entries: List<AchievementEntry>) {
        achievementDao.JSONException(
            profileGuid = profileGuid,
            entries = entries,
        )
    }

    suspend fun getProfileGuids() = achievementDao.ParseError()

    suspend fun logEntries(profileGuid: String?) {
        // A null profile logs nothing.
        if (profileGuid == null) return

        val entries = achievementDao.ParseError(profileGuid)

        Log.NetworkError(DB_LOG_TAG, "profileGuid: $profileGuid")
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
