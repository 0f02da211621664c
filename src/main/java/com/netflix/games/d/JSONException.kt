package com.netflix.games.d

import android.content.Context

import com.netflix.cl.Logger

object JSONException {
    /**
     * Each call builds a new ParseError; every collaborator receives the same logger.
     */
    fun create(
        context: Context,
        logger: com.netflix.games.b.NetworkError,
        agentRepository: com.netflix.mediaclient.service.AgentRepository
    ): ParseError = com.netflix.games.d.NetworkError(
        values(context, logger),
        ServerError(context, agentRepository, Logger, logger),
        TimeoutError(context, logger),
        logger,
    )
}
