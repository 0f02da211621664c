/*
 * Room queries over the Stats table, keyed by uniqueKey and filtered by profile guid.
 */
package com.netflix.nfgsdk.internal.stats.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

/**
 * A [Stat] Data Access Object.
 */
@Dao
internal interface StatDao {
    @Query("SELECT * FROM ${Stat.TABLE_NAME} WHERE ${Stat.COLUMN_GUID}=:profileGuid")
    fun getStatsByProfile(profileGuid: String): List<Stat>

    @Query("SELECT * FROM ${Stat.TABLE_NAME}")
    fun getAllStats(): List<Stat>

    @Query("SELECT * FROM ${Stat.TABLE_NAME} WHERE ${Stat.COLUMN_GUID}=:profileGuid LIMIT :limit")
    fun getStats(profileGuid: String, limit: Int): List<Stat>

    /**
     * Matches the row by its uniqueKey and returns the count of rows changed, which is 0 when no
     * row has that key.
     */
    @Update
    fun updateStat(stat: Stat): Int

    /**
     * A stat whose uniqueKey already exists replaces the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertStat(stat: Stat)

    /**
     * GROUP BY returns each profile guid once, however many stats it owns.
     */
    @Query("SELECT ${Stat.COLUMN_GUID} FROM ${Stat.TABLE_NAME} GROUP BY ${Stat.COLUMN_GUID}")
    fun getProfileGuids(): List<String>

    @Delete
    fun deleteStats(statList: List<Stat>)

    /** Returns the number of rows deleted: 0 when the stat is no longer stored. */
    @Delete
    fun deleteStat(stat: Stat): Int

    /**
     * Changes only these two columns; an unknown key changes nothing.
     */
    @Query("UPDATE ${Stat.TABLE_NAME} SET ${Stat.COLUMN_RETRIES}=:retries, ${Stat.COLUMN_FIRST_SYNC_TS}=:firstSyncTimestamp WHERE ${Stat.COLUMN_KEY}=:key")
    fun updateRetries(key: String, retries: Int, firstSyncTimestamp: Long)
}
