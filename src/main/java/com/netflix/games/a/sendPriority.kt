package com.netflix.games.a

import com.netflix.android.api.player.NetflixPlayerIdentity
import com.netflix.android.api.player.PlayerIdentityStatus
import com.netflix.android.api.player.RequestStatus
import com.netflix.mediaclient.service.user.UserAgent

internal class sendPriority private constructor(
    private val userAgent: UserAgent,
    private val gameSessionAgent: com.netflix.nfgsdk.internal.i.GameSessionAgent,
    clLogger: com.netflix.nfgsdk.internal.playeridentity.ClEventLogger,
    private val logger: com.netflix.games.b.NetworkError,
    private val tag: String
) : TimeoutError,
com.netflix.games.b.NoConnectionError {
    private val nfgLogger = com.netflix.nfgsdk.internal.playeridentity.PlayerIdentityEventLogger(clLogger)

    constructor(
        userAgent: UserAgent,
        gameSessionAgent: com.netflix.nfgsdk.internal.i.GameSessionAgent,
        clLogger: com.netflix.nfgsdk.internal.playeridentity.ClEventLogger,
        logger: com.netflix.games.b.NetworkError
    ) : this(userAgent, gameSessionAgent, clLogger, logger, "PlayerServiceImpl")

    companion object ParseError

    override fun JSONException() = logger

    override fun AuthFailureError() = tag

    /**
     * Any Exception from the request is logged and returned as a failure instead of thrown, which
     * is why the generic-catch warning is suppressed.
     */
    @Suppress("TooGenericExceptionCaught")
    override suspend fun ParseError(
        gamerPlayers: Set<ServerError>
    ): com.netflix.games.NetworkError<com.netflix.games.a.NoConnectionError, TimeoutError.NetworkError> {
        // The input is a Set, so each player appears once in the request. An empty set still
        // issues a request.
        val requestPlayers = gamerPlayers.map { it.ParseError() }
        val sessionId = gameSessionAgent.sendPriority()
        // The request is logged before the call. The result is logged only when the call returns,
        // never on the failure path.
        nfgLogger.NoConnectionError(requestPlayers, sessionId)
        val identities = try {
            com.netflix.nfgsdk.internal.playeridentity.network.PublicUsersRequest(userAgent, requestPlayers).NetworkError()
        } catch (e: Exception) {
            ParseError("Failed ${e.localizedMessage}")
            return com.netflix.games.NetworkError.NoConnectionError(TimeoutError.NetworkError.JSONException(e))
        }
        // Conversion sits outside the try. A requireNotNull failure inside it propagates as
        // IllegalArgumentException instead of becoming a failure result.
        val playersResult = identities.toPlayersResult()
        nfgLogger.JSONException(
            playersResult,
            sessionId
        )
        return com.netflix.games.NetworkError.AuthFailureError(playersResult)
    }

    private fun NetflixPlayerIdentity.GetPlayerIdentitiesResult.toPlayersResult(): com.netflix.games.a.NoConnectionError {
        // This when is an expression over RequestStatus, so a new status value stops compilation
        // until it is mapped. Every non-OK status keeps the response description.
        return when (status) {
            RequestStatus.OK -> {
                val identityMap = requireNotNull(identities)
                // Keys of the response map pass through unchanged. Only each value's per-player
                // status is converted.
                val items = identityMap.mapValues { e ->
                    e.value.let { pResult ->
                        when (pResult.status) {
                            PlayerIdentityStatus.OK -> {
                                // An OK player status must carry a playerIdentity, or this throws.
                                val playerKey = requireNotNull(pResult.playerIdentity)
                                Request.ResourceLocationType.NoConnectionError(
                                    Request(
                                        playerKey.playerId,
                                        playerKey.handle
                                    )
                                )
                            }
                            PlayerIdentityStatus.UNAVAILABLE -> Request.ResourceLocationType.AuthFailureError(
                                Request.ResourceLocationType.NetworkError.UNAVAILABLE
                            )
                            PlayerIdentityStatus.NOT_FOUND -> Request.ResourceLocationType.AuthFailureError(
                                Request.ResourceLocationType.NetworkError.NOT_FOUND
                            )
                        }
                    }
                }
                com.netflix.games.a.NoConnectionError.ParseError(items)
            }
            RequestStatus.ERROR_UNKNOWN -> com.netflix.games.a.NoConnectionError.NoConnectionError_2(
                com.netflix.games.a.NoConnectionError.AuthFailureError.ERROR_UNKNOWN,
                description
            )
            RequestStatus.ERROR_PLATFORM_NOT_INITIALIZED -> com.netflix.games.a.NoConnectionError.NoConnectionError_2(
                com.netflix.games.a.NoConnectionError.AuthFailureError.ERROR_PLATFORM_NOT_INITIALIZED,
                description
            )
            RequestStatus.ERROR_NETWORK -> com.netflix.games.a.NoConnectionError.NoConnectionError_2(
                com.netflix.games.a.NoConnectionError.AuthFailureError.ERROR_NETWORK,
                description
            )
            RequestStatus.ERROR_LIMIT_EXCEEDED -> com.netflix.games.a.NoConnectionError.NoConnectionError_2(
                com.netflix.games.a.NoConnectionError.AuthFailureError.ERROR_LIMIT_EXCEEDED,
                description
            )
        }
    }
}
