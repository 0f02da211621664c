package com.netflix.games.a

import com.netflix.games.a.PlayersResult.Status as Reason
import com.netflix.games.a.PlayerService.NetworkFailure as Failure

// Turns a player service failure into the players result handed to callers.
internal object PlayerErrorMapper : (Failure) -> com.netflix.games.a.PlayersResult {
    override fun invoke(failure: Failure): com.netflix.games.a.PlayersResult {
        // Connection failures all report as network errors; only an IllegalStateException cause
        // means the platform is uninitialized.
        val reason = when (failure) {
            is Failure.Timeout,
            is Failure.Offline,
            is Failure.Network    -> Reason.ERROR_NETWORK
            is Failure.System -> if (failure.throwable is IllegalStateException) Reason.ERROR_PLATFORM_NOT_INITIALIZED else Reason.ERROR_UNKNOWN
        }
        return com.netflix.games.a.PlayersResult.Failure(reason, failure.toString())
    }
}
