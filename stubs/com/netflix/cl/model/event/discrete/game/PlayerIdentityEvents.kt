// Stand-in for the client-logging library's player-identity events (see com.netflix.cl.Logger).
package com.netflix.cl.model.event.discrete.game

import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.cl.model.game.PlayerIdentity
import com.netflix.cl.model.game.PlayerIdentityResult
import com.netflix.cl.model.game.PlayerIdentityServiceStatus

/**
 * Plain event holders for player identity; the two array-holding classes override toString so
 * their arrays print contents.
 */
data class GetCurrentPlayerIdentity(
    val identity: PlayerIdentity?,
    val requestContextId: String?,
    val source: String?,
) : DiscreteEvent()

class GetPlayerIdentitiesRequest(val playerIds: Array<String>, val source: String?) : DiscreteEvent() {
    override fun toString() = "GetPlayerIdentitiesRequest(playerIds=${playerIds.contentToString()}, source=$source)"
}

class GetPlayerIdentitiesResponse(
    val status: PlayerIdentityServiceStatus,
    val results: Array<PlayerIdentityResult>,
    val source: String?,
) : DiscreteEvent() {
    override fun toString() = "GetPlayerIdentitiesResponse(status=$status, results=${results.contentToString()}, source=$source)"
}
