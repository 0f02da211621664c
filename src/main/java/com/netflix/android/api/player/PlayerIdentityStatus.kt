package com.netflix.android.api.player

/**
 * Status of one player's identity in a player identity result.
 */
enum class PlayerIdentityStatus(val value: Int) {
    OK(0),
    NOT_FOUND(1),
    UNAVAILABLE(2)
}
