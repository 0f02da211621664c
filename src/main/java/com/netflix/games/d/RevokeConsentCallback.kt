package com.netflix.games.d

import com.netflix.mediaclient.android.app.Status
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Resumes the revoke call with either success or a status failure. Only one callback may fire,
 * because a second resume throws IllegalStateException.
 */
internal class RevokeConsentCallback(
    private val serverError: ServerError,
    private val continuation: Continuation<com.netflix.games.NetworkError<Unit, NoConnectionError.DisableError>>,
) : com.netflix.mediaclient.service.msg.RevokePushConsentRequest.Callback {

    override fun ParseError(res: Status) {
        serverError.NetworkError("onRevokePushConsentFailure $res")

        // The status code and message are carried into the error value for the caller.
        val statusCode = res.JSONException().AuthFailureError()
        val message = res.NoConnectionError()
        continuation.resume(com.netflix.games.NetworkError.NoConnectionError(NoConnectionError.DisableError.Status(statusCode, message)))
    }

    override fun JSONException() {
        serverError.NetworkError("onRevokePushConsentSuccessful")

        continuation.resume(com.netflix.games.NetworkError.AuthFailureError(Unit))
    }
}
