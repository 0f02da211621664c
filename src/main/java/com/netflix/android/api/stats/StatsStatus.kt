package com.netflix.android.api.stats

/**
 * Status of a stats request, reported in each result.
 */
enum class StatsStatus(val value: Int) {
    OK(0),
    ERROR_ARCHIVED_STAT(1),
    ERROR_INTERNAL(2),
    ERROR_INTERRUPTED_BY_PROFILE_SWITCH(3),
    ERROR_NETWORK(4),
    ERROR_PLATFORM_NOT_INITIALIZED(5),
    ERROR_STAT_VALUE_NOT_FOUND(6),
    ERROR_TIMED_OUT(7),
    ERROR_UNAVAILABLE(8),
    ERROR_UNKNOWN(9),
    ERROR_UNKNOWN_STAT(10),
    ERROR_USER_PROFILE_NOT_SELECTED(11)
}
