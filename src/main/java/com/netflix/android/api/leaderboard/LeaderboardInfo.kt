package com.netflix.android.api.leaderboard

/**
 * Leaderboard information for a given leaderboard
 */
interface LeaderboardInfo {
    /**
     * The number of entries in this leaderboard
     */
    val count: Int

    /**
     * The name of the leaderboard
     */
    val leaderboardName: String

    /**
     * The number of entries in this leaderboard
     */
    @Deprecated(message = "Replace with count.", replaceWith = ReplaceWith("count"), level = DeprecationLevel.WARNING)
    fun count(): Int = count

    /**
     * The name of the leaderboard
     */
    @Deprecated(message = "Replace with leaderboardName.", replaceWith = ReplaceWith("leaderboardName"), level = DeprecationLevel.WARNING)
    fun leaderboardName(): String = leaderboardName
}
