/*
 * Turns internal player data into player-identity discrete events and hands each one to the
 * injected ClEventLogger, with exactly one log call per method. The first overload records a
 * current-player lookup, the second records the ids sent in a batch request, and the third records
 * a batch response. For that response, the internal per-player and request status enums are mapped
 * one to one onto the event's enums. No state is kept apart from the logger, so the methods may be
 * called in any order.
 */
package com.netflix.nfgsdk.internal.playeridentity

import com.netflix.cl.model.event.discrete.game.GetCurrentPlayerIdentity
import com.netflix.cl.model.event.discrete.game.GetPlayerIdentitiesRequest
import com.netflix.cl.model.event.discrete.game.GetPlayerIdentitiesResponse
import com.netflix.cl.model.game.PlayerIdentity
import com.netflix.cl.model.game.PlayerIdentityResult
import com.netflix.cl.model.game.PlayerIdentityServiceStatus
import com.netflix.cl.model.game.PlayerStatus
import com.netflix.games.a.PlayerImpl

internal class PlayerIdentityEventLogger(
    private val logger: ClEventLogger,
) {
    fun NoConnectionError(
        player: com.netflix.games.a.Player?,
        requestContextId: String?,
        source: String?
    ) {
        // A null player is logged as a null identity, while requestContextId and source pass
        // through unchanged, nulls included.
        val currentPlayerIdentityEvent = GetCurrentPlayerIdentity(
            player?.let { p ->
                PlayerIdentity(
                    p.id() // get the raw data out of the internal artifact
                )
            },
            requestContextId,
            source
        )
        logger.log(currentPlayerIdentityEvent)
    }


    fun NoConnectionError(
        playerIds: List<String>,
        source: String?
    ) {
        // The ids are copied into an array in list order, duplicates kept, so an empty list logs
        // an empty array.
        val getPlayerIdentitiesEvent = GetPlayerIdentitiesRequest(playerIds.toTypedArray(), source)
        logger.log(getPlayerIdentitiesEvent)
    }

    fun JSONException(
        getPlayersResult: com.netflix.games.a.PlayersResult,
        source: String?
    ) {
        // Only map values are logged and keys are dropped. Each identity carries just
        // id(), not the handle. A null map is logged as an empty array below.
        val identityResults = getPlayersResult.players()?.values?.map { identityResult -> 
            PlayerIdentityResult(
                identityResult.player()?.let { p -> PlayerIdentity(p.id()) }, // get the raw data out of the internal artifact
                when (identityResult.status()) {
                    // This when lists each per-player status with no else branch, so any new
                    // status needs its own mapping here.
                    PlayerImpl.PlayerResult.Status.OK -> PlayerStatus.ok
                    PlayerImpl.PlayerResult.Status.NOT_FOUND -> PlayerStatus.notFound
                    PlayerImpl.PlayerResult.Status.UNAVAILABLE -> PlayerStatus.unavailable
                }
            )
        }?.toTypedArray()

        // The request status is mapped constant by constant with no else branch, so every internal
        // status needs a matching event value.
        val getPlayerIdentitiesEvent = GetPlayerIdentitiesResponse(
            when (getPlayersResult.status()) {
                com.netflix.games.a.PlayersResult.Status.OK -> PlayerIdentityServiceStatus.ok
                com.netflix.games.a.PlayersResult.Status.ERROR_UNKNOWN -> PlayerIdentityServiceStatus.errorUnknown
                com.netflix.games.a.PlayersResult.Status.ERROR_LIMIT_EXCEEDED -> PlayerIdentityServiceStatus.errorLimitExceeded
                com.netflix.games.a.PlayersResult.Status.ERROR_NETWORK -> PlayerIdentityServiceStatus.errorNetwork
                com.netflix.games.a.PlayersResult.Status.ERROR_PLATFORM_NOT_INITIALIZED -> PlayerIdentityServiceStatus.errorPlatformNotInitialized
            },
            identityResults ?: emptyArray(),
            source
        )
        logger.log(getPlayerIdentitiesEvent)
    }
}
