package com.netflix.games.a

import com.netflix.games.NetworkError as Outcome

@JvmInline
value class ServerError private constructor(val value: String) {
    /** The id as the server takes it. */
    fun ParseError(): String = value

    companion object {
        @JvmStatic
        fun from(value: String): Outcome<ServerError, PlayerIdError> {
            // Empty and whitespace-only input, such as "  ", yields Blank.
            return if (value.isBlank()) {
                Outcome.NoConnectionError(PlayerIdError.Blank)
            } else {
                Outcome.AuthFailureError(ServerError(value))
            }
        }
    }

    sealed interface PlayerIdError {
        data object Blank: PlayerIdError
    }
}
