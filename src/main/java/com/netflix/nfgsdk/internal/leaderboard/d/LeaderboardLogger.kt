/*
 * Declares a contract of three methods: one NoConnectionError overload takes a status and a
 * throwable, the others take a service and text.
 */
package com.netflix.nfgsdk.internal.leaderboard.d

import com.netflix.android.api.leaderboard.LeaderboardStatus
import com.netflix.cl.model.game.LeaderboardService

interface LeaderboardLogger {
    fun NoConnectionError(status: LeaderboardStatus, e: Throwable)
    fun ParseError(service: LeaderboardService, message: String)
    fun NoConnectionError(service: LeaderboardService, title: String, message: String)
}
