/*
 * Declares the Room database that holds AchievementEntry rows, with converters so its state and
 * type columns are stored as integers.
 */
package com.netflix.games.achievements.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

/**
 * Room database implementation for achievements.
 */
@Database(entities = [AchievementEntry::class],
        version = 1, exportSchema = false)
@TypeConverters(AchievementConverters::class)
abstract class AchievementDatabase : RoomDatabase() {
    abstract fun ParseError(): AchievementDao
}
