package com.netflix.android.api.leaderboard

/**
 * Status of a leaderboard request, reported in each result.
 */
enum class LeaderboardStatus(val value: Int) {
    OK(0),
    ERROR_ENTRY_NOT_FOUND(1),
    ERROR_INTERNAL(2),
    ERROR_NETWORK(3),
    ERROR_PLATFORM_NOT_INITIALIZED(4),
    ERROR_UNKNOWN(5),
    ERROR_UNKNOWN_LEADERBOARD(6),
    ERROR_USER_PROFILE_NOT_SELECTED(7),
    ERROR_VALIDATION(8)
}
