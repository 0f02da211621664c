/*
 * Pairs a status with an optional page; ParseError returns the page and NoConnectionError the
 * status.
 */
package com.netflix.nfgsdk.internal.leaderboard.c

import com.netflix.android.api.leaderboard.LeaderboardStatus

internal data class LeaderboardPageResult(
    val status: LeaderboardStatus,
    val page: LeaderboardPageImpl? = null
) {
    fun ParseError() = page
    fun NoConnectionError() = status
}
