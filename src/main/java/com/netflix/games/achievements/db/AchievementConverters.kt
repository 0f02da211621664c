package com.netflix.games.achievements.db

import androidx.room.TypeConverter

/**
 * Type converters to allow Room to store various types in the database.
 */
internal class AchievementConverters {

    /** Converts a stored code to an [AchievementState]. */
    @TypeConverter
    fun stateFromCode(code: Int) = AchievementState.states()[code]

    /** Converts an [AchievementState] to its stored code. */
    @TypeConverter
    fun stateToCode(state: AchievementState) = state.code

    /** Converts an [AchievementType] to its ordinal. */
    @TypeConverter
    fun achievementTypeToCode(state: AchievementType) = state.ordinal

    /** Converts an ordinal to an [AchievementType]. */
    @TypeConverter
    fun achievementTypeFromCode(ordinal: Int) = AchievementType.values()[ordinal]
}
