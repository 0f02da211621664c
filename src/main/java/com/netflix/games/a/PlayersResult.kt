/*
 * Models the outcome of a multi-player lookup. Success wraps a map from player id to that id's
 * PlayerImpl.PlayerResult and always reports OK with a null error message. Failure carries a
 * status and an optional message, and its players map is always null. A caller can therefore
 * branch on status() and then read players() or errorMessage().
 */
package com.netflix.games.a

/**
 * The result of a players lookup: its status ([status]), error message
 * ([errorMessage]) and, on success ([Success]), the outcome per player id ([players]).
 */
interface PlayersResult {

    fun status(): Status

    fun errorMessage(): String?

    fun players(): Map<String, PlayerImpl.PlayerResult>?

    class Success(
        private val players: Map<String, PlayerImpl.PlayerResult>
    ) : com.netflix.games.a.PlayersResult {

        // Fixed at OK, so equality and hashing rest on the players map only.
        private val status = Status.OK

        private var errorMessage: String? = null

        override fun players() = players

        override fun status(): Status = status

        override fun errorMessage() = errorMessage

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Success) return false

            // Map equality compares entries, so two results mapping the same ids to equal
            // PlayerResults are equal.
            if (players() != other.players()) return false

            return true
        }

        override fun hashCode(): Int {
            return players().hashCode()
        }

        override fun toString(): String {
            return "Success(players=${players()})"
        }
    }

    class Failure(
        private val status: Status,
        private val errorMessage: String?
    ) : com.netflix.games.a.PlayersResult {

        /**
         * Never assigned here, so a Failure always yields a null players map.
         */
        private var players: Map<String, PlayerImpl.PlayerResult>? = null

        override fun players() = players

        override fun status(): Status = status

        override fun errorMessage() = errorMessage

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Failure) return false

            if (status() != other.status()) return false
            if (errorMessage() != other.errorMessage()) return false

            return true
        }

        override fun hashCode(): Int {
            var result = status().hashCode()
            // Kotlin's hashCode on a null String? is 0, so a null message leaves the result as 31
            // times the status hash.
            result = 31 * result + errorMessage().hashCode()
            return result
        }

        override fun toString(): String {
            return "Failure(status=${status()}, errorMessage=${errorMessage()})"
        }
    }

    /**
     * Each status keeps a private code: OK is 0 and the error codes run from 1000 upward.
     */
    enum class Status(private val code: Int) {
        /**
         * The call was successful.
         */
        OK(0),

        /**
         * An unknown or unexpected error occurred.
         */
        ERROR_UNKNOWN(1000),

        /**
         * Your application has exceeded its request quota.
         */
        ERROR_LIMIT_EXCEEDED(1002),

        ERROR_NETWORK(1003),

        ERROR_PLATFORM_NOT_INITIALIZED(1004)
        ;
    }
}
