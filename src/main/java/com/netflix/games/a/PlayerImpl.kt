/*
 * Defines a plain player record and the per-id lookup outcome nested inside it. A PlayerResult is
 * either Success, which wraps a player and always reports OK, or Failure, which carries the given
 * status and always returns a null player. Each variant bases equality and hashing on the one
 * value it carries, so two Successes with equal players compare equal.
 */
package com.netflix.games.a

data class PlayerImpl(
    private val id: String,
    private val handle: String?
) : com.netflix.games.a.Player {

    override fun id(): String = id

    override fun handle(): String? = handle

    /**
     * This is the per-id outcome inside the players result's success (PlayersResult.Success):
     * its status ([status]) and player ([player]). Player is non-null only for success
     * ([Success]).
     */
    interface PlayerResult {

        fun status(): PlayerResult.Status

        fun player(): com.netflix.games.a.Player?

        class Success(
            private val player: com.netflix.games.a.Player
        ) : PlayerImpl.PlayerResult {

            // Fixed at OK, so equality can ignore status and compare only the player.
            private val status = PlayerImpl.PlayerResult.Status.OK

            override fun player() = player

            override fun status(): PlayerImpl.PlayerResult.Status = status

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Success) return false

                if (player() != other.player()) return false

                return true
            }

            override fun hashCode(): Int {
                // The hash comes from the player alone, which matches equals comparing only the
                // player.
                return player().hashCode()
            }

            override fun toString(): String {
                return "Success(player=${player()})"
            }
        }

        /**
         * Each status keeps a private numeric code: OK is 0, NOT_FOUND 1 and UNAVAILABLE 2.
         */
        enum class Status(
            private val code: Int
        ) {

            /**
             * The call was successful.
             */
            OK(0),

            /**
             * The player was not found.
             */
            NOT_FOUND(1),

            /**
             * The player is unavailable.
             */
            UNAVAILABLE(2),
        }

        class Failure(
            private val status: PlayerImpl.PlayerResult.Status
        ) : PlayerImpl.PlayerResult {

            /**
             * Never assigned within this class, so player() on a Failure returns null.
             */
            private var player: com.netflix.games.a.Player? = null

            override fun player() = player

            override fun status(): PlayerImpl.PlayerResult.Status = status

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Failure) return false

                // Only status counts, so two separate Failures built with NOT_FOUND compare equal.
                if (status() != other.status()) return false

                return true
            }

            override fun hashCode(): Int {
                return status().hashCode()
            }

            override fun toString(): String {
                return "Failure(status=${status()})"
            }
        }
    }
}
