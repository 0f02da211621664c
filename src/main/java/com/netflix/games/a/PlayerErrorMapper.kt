package com.netflix.games.a

import com.netflix.games.a.NoConnectionError.AuthFailureError as Reason
import com.netflix.games.a.TimeoutError.NetworkError as Failure

// Turns a player service failure into the players result handed to callers.
internal object PlayerErrorMapper : (Failure) -> com.netflix.games.a.NoConnectionError {
    override fun invoke(failure: Failure): com.netflix.games.a.NoConnectionError {
        // Connection failures all report as network errors; only an IllegalStateException cause
        // means the platform is uninitialized.
        val reason = when (failure) {
            is Failure.Timeout,
            is Failure.Offline,
            is Failure.Network    -> Reason.ERROR_NETWORK
            is Failure.JSONException -> if (failure.throwable is IllegalStateException) Reason.ERROR_PLATFORM_NOT_INITIALIZED else Reason.ERROR_UNKNOWN
        }
        return com.netflix.games.a.NoConnectionError.NoConnectionError_2(reason, failure.toString())
    }
}
