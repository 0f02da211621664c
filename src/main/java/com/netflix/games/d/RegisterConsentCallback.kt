package com.netflix.games.d

import com.netflix.mediaclient.android.app.Status
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Resumes the register call with either success or a status failure. Only one callback may fire,
 * because a second resume throws IllegalStateException.
 */
internal class RegisterConsentCallback(
    private val serverError: ServerError,
    private val continuation: Continuation<com.netflix.games.NetworkError<Unit, NoConnectionError.EnableError>>,
) : com.netflix.mediaclient.service.msg.RegisterPushConsentRequest.Callback {

    override fun NetworkError(res: Status) {
        serverError.NetworkError("onRegisterPushDeviceTokenFailure $res")

        // The status code and message are carried into the error value for the caller.
        val statusCode = res.JSONException().AuthFailureError()
        val message = res.NoConnectionError()
        continuation.resume(com.netflix.games.NetworkError.NoConnectionError(NoConnectionError.EnableError.Status(statusCode, message)))
    }

    override fun JSONException() {
        serverError.NetworkError("onRegisterPushDeviceTokenSuccessful")

        continuation.resume(com.netflix.games.NetworkError.AuthFailureError(Unit))
    }
}
