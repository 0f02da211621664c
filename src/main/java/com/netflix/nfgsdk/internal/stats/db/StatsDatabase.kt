/*
 * Room database with the single Stat table at schema version 1, reached through statDao.
 */
package com.netflix.nfgsdk.internal.stats.db

import androidx.room.Database
import androidx.room.RoomDatabase

/**
 * Room Database for stats.
 */
@Database(entities = [Stat::class], version = 1)
internal abstract class StatsDatabase : RoomDatabase() {
    abstract fun statDao(): StatDao
}
