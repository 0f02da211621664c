package com.netflix.games.d

import com.netflix.games.NetworkError as Outcome
import com.netflix.games.NetworkError.AuthFailureError as Success
import com.netflix.games.NetworkError.NoConnectionError as Failure
import kotlin.jvm.JvmInline
import kotlin.jvm.JvmStatic

/**
 * The constructor is private, so every instance comes from parse and its value is never blank.
 */
@JvmInline
internal value class MessagingToken private constructor(val value: String) {
    override fun toString(): String = "MessagingToken(value=$value)"

    internal companion object {
        @JvmStatic
        fun parse(value: String): Outcome<MessagingToken, ParseError> {
            // Blank covers both an empty string and whitespace-only input such as "  ".
            if (value.isBlank()) {
                return Failure(ParseError.Blank)
            }

            return Success(MessagingToken(value))
        }
    }

    sealed interface ParseError {
        object Blank : ParseError {
            override fun toString(): String {
                return "Blank"
            }
        }
    }
}
