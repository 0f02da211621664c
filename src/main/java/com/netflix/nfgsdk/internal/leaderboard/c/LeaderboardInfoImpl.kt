package com.netflix.nfgsdk.internal.leaderboard.c

import com.netflix.android.api.leaderboard.LeaderboardInfo

/**
 * count is passed through unchanged.
 */
internal data class LeaderboardInfoImpl(
    override val leaderboardName: String,
    override val count: Int
) : LeaderboardInfo
