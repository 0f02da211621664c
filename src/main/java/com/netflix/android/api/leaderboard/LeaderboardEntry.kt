package com.netflix.android.api.leaderboard

import com.netflix.android.api.player.PlayerIdentity

/**
 * LeaderboardEntry represents one entry in a leaderboard page
 */
interface LeaderboardEntry {
    /**
     * The player that owns this entry
     */
    val playerIdentity: PlayerIdentity

    /**
     * The index this entry occupies in the leaderboard
     */
    val position: Int

    /**
     * The rank this entry occupies on the entire leaderboard
     */
    val rank: Int

    /**
     * The score associated with this entry
     */
    val score: Long

    /**
     * The player that owns this entry
     */
    @Deprecated(message = "Replace with playerIdentity.", replaceWith = ReplaceWith("playerIdentity"), level = DeprecationLevel.WARNING)
    fun playerIdentity(): PlayerIdentity = playerIdentity

    /**
     * The index this entry occupies in the leaderboard
     */
    @Deprecated(message = "Replace with position.", replaceWith = ReplaceWith("position"), level = DeprecationLevel.WARNING)
    fun position(): Int = position

    /**
     * The rank this entry occupies on the entire leaderboard
     */
    @Deprecated(message = "Replace with rank.", replaceWith = ReplaceWith("rank"), level = DeprecationLevel.WARNING)
    fun rank(): Int = rank

    /**
     * The score associated with this entry
     */
    @Deprecated(message = "Replace with score.", replaceWith = ReplaceWith("score"), level = DeprecationLevel.WARNING)
    fun score(): Long = score
}
