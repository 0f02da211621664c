package com.netflix.android.api.player

/**
 * Status of a player identity request.
 */
enum class RequestStatus(val value: Int) {
    OK(0),
    ERROR_UNKNOWN(1),
    ERROR_PLATFORM_NOT_INITIALIZED(2),
    ERROR_NETWORK(3),
    ERROR_LIMIT_EXCEEDED(4)
}
