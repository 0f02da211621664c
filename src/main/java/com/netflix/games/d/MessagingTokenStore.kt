package com.netflix.games.d

import com.netflix.games.NetworkError as Outcome

/**
 * Errors come back as the Outcome error type, not as thrown exceptions.
 */
internal interface MessagingTokenStore {
    fun writeToken(token: MessagingToken): Outcome<Unit, WriteError>

    fun readToken(): Outcome<MessagingToken, ReadError>

    sealed interface WriteError {
        // Equality and hash delegate to the wrapped throwable, which for ordinary Throwables means
        // the same instance.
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
         * No token has been stored, as opposed to ParseError, where a stored value exists but
         * failed to parse.
         */
        object NotFound : ReadError

        /**
         * Wraps the token's own parse failure, such as a stored blank string.
         */
        internal class ParseError(private val error: MessagingToken.ParseError) : ReadError {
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
