package com.netflix.nfgsdk.internal.stats.db

import android.content.Context
import androidx.room.Room
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.e.e.DatabaseKeyProvider
import com.netflix.nfgsdk.internal.stats.NoConnectionError
import com.netflix.nfgsdk.internal.stats.a.StatsEventListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

/**
 * Manages access to the [StatsDatabase].
 */
internal class StatsDatabaseManager(
    private val context: Context,
    private val statsListener: StatsEventListener?,
) {

    private val statsDatabase: StatsDatabase
    private val statDao: StatDao

    init {
        val encryptionKeyStore = DatabaseKeyProvider(context, encryptionKeyAlias)
        val hasDbKey = encryptionKeyStore.isKeyAvailable
        // Without the DB key, the existing stats database is cleared.
        if (!hasDbKey) {
            Log.NoConnectionError("nf_StatsDatabaseManager", "Database key not found. Clear stats database.")
            // Deleted before Room opens it, so the new database is not removed under it.
            context.deleteDatabase(databaseName)
        }

        statsDatabase = encryptionKeyStore.applyEncryption(
            Room.databaseBuilder(context, StatsDatabase::class.java, databaseName)
        ).build()
        statDao = statsDatabase.statDao()

        // Blocks the constructing thread until the listener has received every stored stat across
        // all profiles.
        runBlocking(Dispatchers.IO) { notifyListener(null) }
    }

    fun JSONException(profileGuid: String): List<Stat> =
        statDao.getStatsByProfile(profileGuid)

    /**
     * Returns at most 25 stats for the profile.
     */
    fun AuthFailureError(profileGuid: String) = statDao.getStats(profileGuid, 25)

    fun updateStat(stat: Stat): Int {
        // The listener is notified after the update, so it sees the rows as they are after this
        // change.
        val updated = statDao.updateStat(stat)
        notifyListener(stat.profileGuid)
        return updated
    }

    fun JSONException(stat: Stat) = statDao.insertStat(stat)

    /** Deletes the stat; returns 0 when it was no longer stored. */
    fun AuthFailureError(stat: Stat): Int = statDao.deleteStat(stat)

    fun JSONException(): List<String> = statDao.getProfileGuids()

    fun JSONException(statList: List<Stat>) {
        // The listener is notified after the delete, so its list no longer includes the removed
        // stats.
        statDao.deleteStats(statList)
        notifyListener(null)
    }

    fun ParseError(stat: Stat) {
        // Zero marks a stat that has never been retried. The first retry stamps it, and later
        // retries keep that first value.
        val firstSyncTimestampMs = if (stat.firstSyncTimestamp == 0L) {
            NoConnectionError.NetworkError.AuthFailureError()
        } else {
            stat.firstSyncTimestamp
        }
        // The pre-increment also updates the passed object. For example, retries 2 is stored as 3,
        // and stat.retries becomes 3.
        statDao.updateRetries(stat.uniqueKey, ++stat.retries, firstSyncTimestampMs)
    }

    private fun notifyListener(profileGuid: String?) {
        // A null guid means the listener gets stats from all profiles.
        val statList: List<Stat> = if (profileGuid != null) {
            statDao.getStatsByProfile(profileGuid)
        } else {
            statDao.getAllStats()
        }
        statsListener?.NoConnectionError(statList)
    }

    companion object Helper {
        private const val encryptionKeyAlias = "stats_encryption_key"
        private const val databaseName = "stats_db"
    }
}
