/*
 * Serves player lookups. The current player is read synchronously from the store. getPlayers
 * parses the ids, loads them through the service in a coroutine, and hands the callback either the
 * service's result or its failure mapped by PlayerErrorMapper.
 */
package com.netflix.games.a

import com.netflix.games.getOrNull
import com.netflix.games.util.Callback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

internal class PlayerClientImpl private constructor(
    private val playerStore: PlayerStore,
    private val playerService: PlayerService,
    private val logger: com.netflix.games.b.GamesLogger,
    private val tag: String,
    override val coroutineContext: CoroutineContext) : PlayerClient, com.netflix.games.b.Loggable, CoroutineScope {

    /**
     * Callers pass only the collaborators; this fills in the log tag and makes Dispatchers.IO the
     * scope's context.
     */
    constructor(
        playerStore: PlayerStore,
        playerService: PlayerService,
        logger: com.netflix.games.b.GamesLogger) : this(
        playerStore,
        playerService,
        logger,
        "PlayerClientImpl",
        Dispatchers.IO)

    override fun logger(): com.netflix.games.b.GamesLogger = logger

    override fun tag(): String = tag

    override fun getCurrentPlayer(): Player? {
        log("getCurrentPlayer()")
        // A store failure is logged and yields null rather than throwing.
        return playerStore.currentPlayer().logFailure().getOrNull()
    }

    override fun getPlayers(ids: List<String>, callback: Callback<com.netflix.games.a.PlayersResult>) {
        log("getPlayers(playerIds=$ids, callback=$callback)")
        // Duplicate ids collapse into one set before loading; blank ones are left out.
        val playerIds = ids
            .mapNotNull { PlayerId.from(it).logFailure().getOrNull() }
            .toSet()
        // Returns at once; the callback later runs on an IO dispatcher thread, not the caller's.
        launch {
            val result = playerService.loadPlayers(playerIds).logFailure()
            callback.onResult(
                when (result) {
                    is com.netflix.games.Outcome.Success -> result.value()
                    is com.netflix.games.Outcome.Failure -> PlayerErrorMapper(result.error())
                }
            )
        }
    }
}
