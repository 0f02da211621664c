package com.netflix.nfgsdk.internal.leaderboard.c

import com.netflix.android.api.leaderboard.LeaderboardStatus

/**
 * page defaults to null, so a status can be returned without a page.
 */
internal data class AuthFailureError(
    val status: LeaderboardStatus,
    val page: NetworkError? = null
) {
    fun ParseError() = page
    fun NoConnectionError() = status
}
