/*
 * Wraps a player id string whose only construction path is from, which checks it and reports the
 * result as an Outcome.
 */
package com.netflix.games.a

import com.netflix.games.Outcome

@JvmInline
value class PlayerId private constructor(val value: String) {
    /** The id as the server takes it. */
    fun ParseError(): String = value

    companion object {
        @JvmStatic
        fun from(value: String): Outcome<PlayerId, PlayerIdError> {
            // isBlank also rejects whitespace-only text, so " " fails with Blank.
            return if (value.isBlank()) {
                Outcome.Failure(PlayerIdError.Blank)
            } else {
                Outcome.Success(PlayerId(value))
            }
        }
    }

    sealed interface PlayerIdError {
        data object Blank: PlayerIdError
    }
}
