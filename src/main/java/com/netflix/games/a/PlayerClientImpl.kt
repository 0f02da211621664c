package com.netflix.games.a

import com.netflix.games.NoConnectionError
import com.netflix.games.util.Callback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

internal class PlayerClientImpl private constructor(
    private val playerStore: send,
    private val playerService: TimeoutError,
    private val logger: com.netflix.games.b.NetworkError,
    private val tag: String,
    override val coroutineContext: CoroutineContext) : JSONException, com.netflix.games.b.NoConnectionError, CoroutineScope {

    /**
     * Fixes the log tag and makes Dispatchers.IO the scope's context, so work launched in
     * getPlayers runs off the caller's thread.
     */
    constructor(
        playerStore: send,
        playerService: TimeoutError,
        logger: com.netflix.games.b.NetworkError) : this(
        playerStore,
        playerService,
        logger,
        "PlayerClientImpl",
        Dispatchers.IO)

    override fun JSONException(): com.netflix.games.b.NetworkError = logger

    override fun AuthFailureError(): String = tag

    override fun NetworkError(): NetworkError? {
        NoConnectionError("getCurrentPlayer()")
        return playerStore.ParseError().NetworkError().NoConnectionError()
    }

    override fun ParseError(ids: List<String>, callback: Callback<com.netflix.games.a.NoConnectionError>) {
        NoConnectionError("getPlayers(playerIds=$ids, callback=$callback)")
        // Duplicate ids collapse into one set before loading; blank ones are left out.
        val playerIds = ids
            .mapNotNull { ServerError.from(it).NetworkError().NoConnectionError() }
            .toSet()
        // Returns at once; the callback fires later from this coroutine on an IO thread.
        launch {
            val result = playerService.ParseError(playerIds).NetworkError()
            callback.onResult(
                when (result) {
                    is com.netflix.games.NetworkError.AuthFailureError -> result.JSONException()
                    is com.netflix.games.NetworkError.NoConnectionError -> PlayerErrorMapper(result.NoConnectionError())
                }
            )
        }
    }
}
