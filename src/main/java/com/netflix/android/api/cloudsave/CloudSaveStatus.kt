package com.netflix.android.api.cloudsave

/**
 * Status of a cloud save operation, reported in each result.
 */
enum class CloudSaveStatus(val value: Int) {
    OK(0),
    SLOT_CONFLICT(1),
    ERROR_INTERNAL(2),
    ERROR_INTERRUPTED_BY_PROFILE_SWITCH(3),
    ERROR_IO(4),
    ERROR_NETWORK(5),
    ERROR_PLATFORM_NOT_INITIALIZED(6),
    ERROR_SIZE_LIMIT_EXCEEDED(7),
    ERROR_SLOT_LIMIT_EXCEEDED(8),
    ERROR_UNKNOWN(9),
    ERROR_UNKNOWN_SLOT_ID(10),
    ERROR_USER_PROFILE_NOT_SELECTED(11),
    ERROR_VALIDATION(12)
}
