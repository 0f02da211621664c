package com.netflix.android.api.player

/**
 * This is an IMMUTABLE snapshot of a cross-game player identity.
 */
interface PlayerIdentity {
    /**
     * handle associated with the Player Identity
     *
     * @return - handle, or null when the player has none
     */
    val handle: String?

    /**
     * player id associated with the Player Identity
     *
     * @return - player id
     */
    val playerId: String

    /**
     * These default methods forward to the properties, so implementers provide only handle and
     * playerId. playerId is never null; handle is null for a player who has none.
     */
    @Deprecated(
        message = "Replace with handle.",
        replaceWith = ReplaceWith("handle"),
        level = DeprecationLevel.WARNING
    )
    fun handle(): String? = handle

    @Deprecated(
        message = "Replace with playerId.",
        replaceWith = ReplaceWith("playerId"),
        level = DeprecationLevel.WARNING
    )
    fun playerId(): String = playerId
}
