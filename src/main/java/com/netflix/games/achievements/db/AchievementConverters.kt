package com.netflix.games.achievements.db

import androidx.room.TypeConverter

/**
 * Type converters to allow Room to store various types in the database.
 */
internal class AchievementConverters {

    /** Converts a stored value to its state; null for a value no state has. */
    @TypeConverter
    fun stateFromInt(code: Int) = AchievementState.byValue()[code]

    /** Converts a state to its stored value. */
    @TypeConverter
    fun stateToInt(state: AchievementState) = state.value

    /** Converts an [Request.ResourceLocationType] to its ordinal. */
    @TypeConverter
    fun achievementTypeToInt(state: Request.ResourceLocationType) = state.ordinal

    /** Converts an ordinal to an [Request.ResourceLocationType]. */
    @TypeConverter
    fun achievementTypeFromInt(ordinal: Int) = Request.ResourceLocationType.values()[ordinal]
}
