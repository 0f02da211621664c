package com.netflix.games.a

/**
 * A player: its id ([NoConnectionError]) and handle ([NetworkError]).
 */
interface NetworkError {
    fun NoConnectionError(): String

    /**
     * Handle may be null, while id is non-null by type.
     */
    fun NetworkError(): String?
}
