/*
 * Declares the contract for storing a push-messaging token and the typed results of writing and
 * reading it. Token values can only be built through parse, which rejects blank strings. Every
 * failure is a sealed hierarchy, so a when over the results can be exhaustive. Error classes that
 * wrap a throwable or a parse error compare and hash by that wrapped value and show it in
 * toString.
 */
package com.netflix.games.d

import com.netflix.games.Outcome
import com.netflix.games.Outcome.Success
import com.netflix.games.Outcome.Failure

interface MessagingTokenStore {
    /** Writes the token. */
    fun writeToken(token: MessagingToken): Outcome<Unit, WriteError>

    /** Reads the token written last. */
    fun readToken(): Outcome<MessagingToken, ReadError>

    /**
     * A messaging (push) token. The constructor is private, so every instance comes from
     * parse and its value is never blank.
     */
    @JvmInline
    value class MessagingToken private constructor(val value: String) {
        override fun toString(): String = "MessagingToken(value=$value)"

        companion object {
            @JvmStatic
            fun parse(value: String): Outcome<MessagingToken, ParseError> {
                // isBlank covers both empty and whitespace-only input, so "" and " \t" both return
                // Blank.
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

    sealed interface WriteError {
        /**
         * Equality defers to the wrapped Throwable, which compares by identity unless its class
         * overrides equals, so failures from two separate exceptions are unequal.
         */
        class SystemFailure(private val throwable: Throwable) : WriteError {
            override fun toString(): String {
                return "System(throwable=$throwable)"
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is SystemFailure) return false

                if (throwable != other.throwable) return false

                return true
            }

            override fun hashCode(): Int {
                return throwable.hashCode()
            }
        }
    }

    sealed interface ReadError {
        /**
         * A singleton, so every NotFound result compares equal by identity.
         */
        object NotFound : ReadError

        /**
         * Equality and hash defer to the wrapped token parse error; because Blank is an object,
         * every ParseError wrapping Blank is equal to every other.
         */
        class ParseError(private val error: MessagingToken.ParseError) : ReadError {
            override fun toString(): String {
                return "ParseError(error=$error)"
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is ParseError) return false

                if (error != other.error) return false

                return true
            }

            override fun hashCode(): Int {
                return error.hashCode()
            }
        }

        class SystemError(private val throwable: Throwable) : ReadError {
            override fun toString(): String {
                return "System(throwable=$throwable)"
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is SystemError) return false

                if (throwable != other.throwable) return false

                return true
            }

            override fun hashCode(): Int {
                return throwable.hashCode()
            }
        }
    }
}
