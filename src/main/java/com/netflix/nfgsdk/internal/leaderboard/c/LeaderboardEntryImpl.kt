/*
 * Holds one leaderboard row and builds its player identity once, from the player id and the
 * optional handle.
 */
package com.netflix.nfgsdk.internal.leaderboard.c

import com.netflix.android.api.leaderboard.LeaderboardEntry
import com.netflix.android.api.player.PlayerIdentity
import com.netflix.nfgsdk.internal.playeridentity.PlayerIdentityImpl

internal data class LeaderboardEntryImpl(
    override val position: Int,
    override val rank: Int,
    override val score: Long,
    private val playerId: String,
    private val handle: String?
) : LeaderboardEntry {
    /**
     * Not a constructor property, so equals and hashCode ignore it.
     */
    override val playerIdentity: PlayerIdentity = PlayerIdentityImpl(playerId, handle)
}
