/*
 * Loads public identities for a set of player ids and turns them into a PlayersResult. loadPlayers
 * converts each id with ParseError(), reads one value from gameSessionAgent.sendPriority() and
 * passes it to both nfgLogger calls, so the request entry and the result entry carry the same
 * value. Only an exception thrown while building or running the PublicUsersRequest becomes
 * Outcome.Failure. A non-OK request status still returns Outcome.Success, wrapping a
 * PlayersResult.Failure.
 */
package com.netflix.games.a

import com.netflix.android.api.player.NetflixPlayerIdentity
import com.netflix.android.api.player.PlayerIdentityStatus
import com.netflix.android.api.player.RequestStatus
import com.netflix.mediaclient.service.user.UserAgent

internal class PlayerServiceImpl private constructor(
    private val userAgent: UserAgent,
    private val gameSessionAgent: com.netflix.nfgsdk.internal.i.GameSessionAgent,
    clLogger: com.netflix.nfgsdk.internal.playeridentity.ClEventLogger,
    private val logger: com.netflix.games.b.GamesLogger,
    private val tag: String
) : PlayerService,
com.netflix.games.b.Loggable {
    /**
     * Built once from clLogger, which is not kept as a field; every event log in this class goes
     * through it.
     */
    private val nfgLogger = com.netflix.nfgsdk.internal.playeridentity.PlayerIdentityEventLogger(clLogger)

    constructor(
        userAgent: UserAgent,
        gameSessionAgent: com.netflix.nfgsdk.internal.i.GameSessionAgent,
        clLogger: com.netflix.nfgsdk.internal.playeridentity.ClEventLogger,
        logger: com.netflix.games.b.GamesLogger
    ) : this(userAgent, gameSessionAgent, clLogger, logger, "PlayerServiceImpl")

    companion object ParseError

    override fun logger(): com.netflix.games.b.GamesLogger = logger

    override fun tag(): String = tag

    @Suppress("TooGenericExceptionCaught")
    override suspend fun loadPlayers(
        gamerPlayers: Set<PlayerId>
    ): com.netflix.games.Outcome<com.netflix.games.a.PlayersResult, PlayerService.NetworkFailure> {
        // The set becomes a list in the set's iteration order, and that same list is both logged
        // and sent.
        val requestPlayers = gamerPlayers.map { it.ParseError() }
        val sessionId = gameSessionAgent.sendPriority()
        nfgLogger.NoConnectionError(requestPlayers, sessionId)
        // Any Exception here is logged at debug level and returned as NetworkFailure.System; this
        // early return skips the result log.
        val identities = try {
            com.netflix.nfgsdk.internal.playeridentity.network.PublicUsersRequest(userAgent, requestPlayers).NetworkError()
        } catch (e: Exception) {
            logDebug("Failed ${e.localizedMessage}")
            return com.netflix.games.Outcome.Failure(PlayerService.NetworkFailure.System(e))
        }
        // toPlayersResult runs outside the try, so an exception it throws reaches the caller
        // instead of becoming a NetworkFailure.
        val playersResult = identities.toPlayersResult()
        nfgLogger.JSONException(
            playersResult,
            sessionId
        )
        return com.netflix.games.Outcome.Success(playersResult)
    }

    private fun NetflixPlayerIdentity.GetPlayerIdentitiesResult.toPlayersResult(): com.netflix.games.a.PlayersResult {
        // The when has no else branch, so it must name every RequestStatus value; each error
        // status maps to the PlayersResult.Status of the same name and passes description along.
        return when (status) {
            RequestStatus.OK -> {
                // An OK status requires the identity map; a null map throws
                // IllegalArgumentException here.
                val identityMap = requireNotNull(identities)
                // Keys stay as returned and each value maps by its own status, so one result can
                // mix outcomes: two OK entries and one NOT_FOUND give two Success values and one
                // Failure(NOT_FOUND).
                val items = identityMap.mapValues { e ->
                    e.value.let { pResult ->
                        when (pResult.status) {
                            PlayerIdentityStatus.OK -> {
                                // An OK entry needs playerIdentity; only its playerId and handle
                                // are copied into PlayerImpl.
                                val playerKey = requireNotNull(pResult.playerIdentity)
                                PlayerImpl.PlayerResult.Success(
                                    PlayerImpl(
                                        playerKey.playerId,
                                        playerKey.handle
                                    )
                                )
                            }
                            PlayerIdentityStatus.UNAVAILABLE -> PlayerImpl.PlayerResult.Failure(
                                PlayerImpl.PlayerResult.Status.UNAVAILABLE
                            )
                            PlayerIdentityStatus.NOT_FOUND -> PlayerImpl.PlayerResult.Failure(
                                PlayerImpl.PlayerResult.Status.NOT_FOUND
                            )
                        }
                    }
                }
                com.netflix.games.a.PlayersResult.Success(items)
            }
            RequestStatus.ERROR_UNKNOWN -> com.netflix.games.a.PlayersResult.Failure(
                com.netflix.games.a.PlayersResult.Status.ERROR_UNKNOWN,
                description
            )
            RequestStatus.ERROR_PLATFORM_NOT_INITIALIZED -> com.netflix.games.a.PlayersResult.Failure(
                com.netflix.games.a.PlayersResult.Status.ERROR_PLATFORM_NOT_INITIALIZED,
                description
            )
            RequestStatus.ERROR_NETWORK -> com.netflix.games.a.PlayersResult.Failure(
                com.netflix.games.a.PlayersResult.Status.ERROR_NETWORK,
                description
            )
            RequestStatus.ERROR_LIMIT_EXCEEDED -> com.netflix.games.a.PlayersResult.Failure(
                com.netflix.games.a.PlayersResult.Status.ERROR_LIMIT_EXCEEDED,
                description
            )
        }
    }
}
