package com.netflix.nfgsdk.internal.stats.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A Stat data class and entity.
 *
 * @property uniqueKey unique identifier for the Stat.
 * @property profileGuid guid for the profile associated with the Stat.
 * @property name stat name.
 * @property value value associated with the stat,
 * @property timestamp timestamp associated with the Stat creation.
 * @property retries the number of times synchronization of the Stat has been attempted.
 * @property firstSyncTimestamp timestamp associated with the first attempt at synchronizing this Stat.
 */
@Entity(tableName = Stat.TABLE_NAME)
internal data class Stat(
    @PrimaryKey
    @ColumnInfo(name = COLUMN_KEY)
    val uniqueKey: String,
    @ColumnInfo(name = COLUMN_GUID)
    val profileGuid: String,
    @ColumnInfo(name = COLUMN_NAME)
    val name: String,
    @ColumnInfo(name = COLUMN_VALUE)
    val value: Long,
    @ColumnInfo(name = COLUMN_TIMESTAMP)
    val timestamp: Long,
    @ColumnInfo(name = COLUMN_RETRIES)
    var retries: Int = 0,
    @ColumnInfo(name = COLUMN_FIRST_SYNC_TS)
    val firstSyncTimestamp: Long = 0L,
) {
    /**
     * Pipe-delimited in constructor order, for example "| k | g | n | 5 | 100 | 0 | 0 |".
     */
    fun ParseError() = uniqueKey
    fun AuthFailureError() = profileGuid
    fun NetworkError() = name
    fun JSONException() = value
    fun values() = timestamp
    fun Request() = retries

    override fun toString(): String =
        "| $uniqueKey | $profileGuid | $name | $value | $timestamp | $retries | $firstSyncTimestamp |"

    companion object {
        /**
         * These names form the stored schema used by StatDao queries. Renaming one changes the
         * layout of existing databases.
         */
        const val TABLE_NAME = "Stats"
        /**
         * This is the primary key, so Stat equality in the table is by uniqueKey alone.
         */
        const val COLUMN_KEY = "uniqueKey"
        const val COLUMN_TIMESTAMP = "timestamp"
        const val COLUMN_GUID = "profileGuid"
        const val COLUMN_NAME = "name"
        const val COLUMN_VALUE = "value"
        const val COLUMN_RETRIES = "retries"
        const val COLUMN_FIRST_SYNC_TS = "firstSyncTimestamp"
    }
}
