package com.netflix.games.d

import android.content.Context

import com.netflix.cl.Logger

object MessagingClientFactory {
    /**
     * Each call builds a new MessagingClient; every collaborator receives the same logger.
     */
    fun create(
        context: Context,
        logger: com.netflix.games.b.GamesLogger,
        agentRepository: com.netflix.mediaclient.service.AgentRepository
    ): MessagingClient = com.netflix.games.d.MessagingClientImpl(
        MessagingStore(context, logger),
        MessagingServiceImpl(context, agentRepository, Logger, logger),
        NotificationCheckerImpl(context, logger),
        logger,
    )
}
