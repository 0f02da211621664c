package com.netflix.games.achievements

/**
 * Status of an achievements request, reported in each result.
 */
enum class AchievementStatus(val value: Int) {
    OK(0),
    ERROR_PLATFORM_NOT_INITIALIZED(1),
    ERROR_USER_PROFILE_NOT_SELECTED(2),
    ERROR_UNKNOWN_ACHIEVEMENT(3),
    ERROR_ARCHIVED_ACHIEVEMENT(4),
    ERROR_INTERRUPTED_BY_PROFILE_SWITCH(5),
    ERROR_TIMED_OUT(6),
    ERROR_INTERNAL(7),
    ERROR_NETWORK(8),
    ERROR_UNAVAILABLE(9)
}
