/*
 * Declares a suspending load of players by a set of ids, answering with an Outcome that holds
 * either the players or one of four kinds of failure.
 */
package com.netflix.games.a

import com.netflix.games.Outcome

/**
 * Loads players by id ([loadPlayers]).
 */
internal interface PlayerService {
    suspend fun loadPlayers(ids: Set<PlayerId>): Outcome<PlayersResult, NetworkFailure>

    /**
     * Sealed, so a `when` over a failure must cover Network, System, Timeout and Offline.
     */
    sealed interface NetworkFailure {
        data class Network(val statusCode: Int, val message: String?) : NetworkFailure
        data class System(val throwable: Throwable) : NetworkFailure
        data object Timeout : NetworkFailure
        data object Offline : NetworkFailure
    }
}
