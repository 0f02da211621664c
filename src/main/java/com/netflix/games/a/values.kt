package com.netflix.games.a

import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.i.GameSessionAgent

/**
 * Builds the player client.
 */
class values {
    companion object NoConnectionError {
        fun AuthFailureError(
            userAgent: UserAgent,
            gameSessionAgent: GameSessionAgent,
            clLogger: com.netflix.nfgsdk.internal.playeridentity.ClEventLogger,
            logger: com.netflix.games.b.NetworkError
        ): JSONException {
            // Store and service are separate instances built from the same agents and loggers, and the
            // client logs through that same logger.
            return PlayerClientImpl(
                VolleyError(
                    userAgent,
                    gameSessionAgent,
                    clLogger,
                    logger
                ),
                sendPriority(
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
