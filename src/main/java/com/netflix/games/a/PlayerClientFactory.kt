package com.netflix.games.a

import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.i.GameSessionAgent

/**
 * Builds the player client.
 */
class PlayerClientFactory {
    companion object {
        fun createPlayerClient(
            userAgent: UserAgent,
            gameSessionAgent: GameSessionAgent,
            clLogger: com.netflix.nfgsdk.internal.playeridentity.ClEventLogger,
            logger: com.netflix.games.b.GamesLogger
        ): PlayerClient {
            // Store and service are separate instances built from the same agents and loggers, and the
            // client logs through that same logger.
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
}
