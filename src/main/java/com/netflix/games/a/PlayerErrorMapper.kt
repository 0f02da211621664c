package com.netflix.games.a

import com.netflix.games.a.PlayerError.Reason
import com.netflix.games.a.PlayerService.Failure

// Turns a player service failure into the error handed to callers.
internal object PlayerErrorMapper : (Failure) -> PlayerError {
    override fun invoke(failure: Failure): PlayerError {
        // Unauthorized and connection failures all report as network errors; only an
        // IllegalStateException cause means the platform is uninitialized.
        val reason = when (failure) {
            is Failure.Unauthorized,
            is Failure.NoConnection,
            is Failure.Network    -> Reason.ERROR_NETWORK
            is Failure.Unexpected -> if (failure.cause is IllegalStateException) Reason.ERROR_PLATFORM_NOT_INITIALIZED else Reason.ERROR_UNKNOWN
        }
        return PlayerError.Error(reason, failure.toString())
    }
}
