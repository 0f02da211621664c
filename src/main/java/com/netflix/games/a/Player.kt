package com.netflix.games.a

/**
 * A player: its id ([id]) and handle ([handle]).
 */
interface Player {
    fun id(): String

    /**
     * Handle may be null, while id is non-null by type.
     */
    fun handle(): String?
}
