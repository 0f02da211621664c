package com.netflix.games.a

import com.netflix.games.b.GamesClient
import com.netflix.games.b.GamesLogger
import com.netflix.games.flatten
import com.netflix.games.mapError
import com.netflix.games.require
import com.netflix.games.util.Callback
import com.netflix.games.wrap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

internal class PlayerClientImpl private constructor(
    private val playerStore: PlayerStore,
    private val playerService: PlayerService,
    override val logger: GamesLogger,
    override val tag: String,
    override val coroutineContext: CoroutineContext) : PlayerClient, GamesClient, CoroutineScope {

    /**
     * Fixes the log tag and makes Dispatchers.IO the scope's context, so work launched in
     * getPlayers runs off the caller's thread.
     */
    constructor(
        playerStore: PlayerStore,
        playerService: PlayerService,
        logger: GamesLogger) : this(
        playerStore,
        playerService,
        logger,
        "PlayerClientImpl",
        Dispatchers.IO)

    override fun getCurrentPlayer(): Player {
        log("getCurrentPlayer()")
        return playerStore.currentPlayer().mapResult().require
    }

    override fun getPlayers(playerIds: List<String>, callback: Callback<PlayerError>) {
        log("getPlayers(playerIds=$playerIds, callback=$callback)")
        // Duplicate ids collapse into one set before loading.
        val ids = playerIds
            .map { PlayerId.from(it) }
            .wrap()
            .flatten()
            .toSet()
        // Returns at once; the callback fires later from this coroutine on an IO thread.
        launch {
            playerService.loadPlayers(ids)
                .mapResult()
                .mapError(PlayerErrorMapper)
                .let(callback::onResult)
        }
    }
}
