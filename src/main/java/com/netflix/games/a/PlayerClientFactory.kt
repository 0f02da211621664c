package com.netflix.games.a

import com.netflix.games.b.GamesLogger
import com.netflix.mediaclient.service.GameSessionAgent
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.playeridentity.ClLogger

object PlayerClientFactory {
    fun createPlayerClient(
        userAgent: UserAgent,
        gameSessionAgent: GameSessionAgent,
        clLogger: ClLogger,
        logger: GamesLogger
    ): PlayerClient {
        // Store and service are separate instances built from the same agents and loggers, and the
        // client logs through that same GamesLogger.
        return PlayerClientImpl(
            PlayerStoreImpl(
                userAgent,
                gameSessionAgent,
                clLogger,
                logger
            ),
            PlayerServiceImpl(
                userAgent,
                gameSessionAgent,
                clLogger,
                logger
            ),
            logger
        )
    }
}
