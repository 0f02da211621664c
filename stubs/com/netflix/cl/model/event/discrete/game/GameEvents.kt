// Stand-in for the client-logging library's game events (see com.netflix.cl.Logger).
package com.netflix.cl.model.event.discrete.game

import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.cl.model.game.ErrorType
import com.netflix.cl.model.game.LeaderboardService

data class ErrorOccurred(val type: ErrorType, val details: ErrorDetails, val gamePlaySessionId: String?) : DiscreteEvent()

class SignedOut : DiscreteEvent() {
    override fun toString() = "SignedOut"
}

data class LeaderboardEventStarted(
    val leaderboardName: String,
    val service: LeaderboardService,
    val gamePlaySessionId: String?,
) : DiscreteEvent()

data class LeaderboardEventCompleted(
    val leaderboardName: String,
    val service: LeaderboardService,
    val responseCode: String,
    val gamePlaySessionId: String?,
) : DiscreteEvent()
