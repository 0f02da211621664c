/*
 * Represents a result as a Success holding a value or a Failure holding an error. Nothing in the
 * other type slot, with covariant parameters, lets either variant stand for any Outcome. Each
 * variant compares and hashes by its one payload.
 */
package com.netflix.games

sealed interface Outcome<out Value : Any, out Error : Any> {
    class Success<Value : Any>(private val value: Value) : Outcome<Value, Nothing> {
        fun value(): Value {
            return value
        }

        override fun toString(): String {
            return "Success(value=$value)"
        }
        override fun hashCode(): Int {
            return value.hashCode()
        }
        /**
         * Type arguments are erased, so only payload equality decides; a Failure never equals a
         * Success.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Success<*>) return false
            if (value != other.value) return false
            return true
        }

    }
    class Failure<Error : Any>(private val error: Error) : Outcome<Nothing, Error> {
        fun error(): Error {
            return error
        }

        override fun toString(): String {
            return "Failure(error=$error)"
        }

        /**
         * Hashes the payload alone, matching equals, so equal Failures share a hash code.
         */
        override fun hashCode(): Int {
            return error.hashCode()
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Failure<*>) return false
            if (error != other.error) return false
            return true
        }

    }
}

/** The value, or null for a failure. */
fun <A : Any, X : Any> Outcome<A, X>.getOrNull(): A? = when (this) {
    is Outcome.Success -> value()
    is Outcome.Failure -> null
}

/** The value, or [default] for a failure. */
fun <A : Any, X : Any> Outcome<A, X>.getOrDefault(default: A): A = getOrNull() ?: default
