/*
 * Finishes the registration suspension started in registerMessagingToken: success resumes it with
 * Outcome.Success, failure logs the Status and resumes with an EnableError.Status.
 */
package com.netflix.games.d

import com.netflix.mediaclient.android.app.Status
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class RegisterConsentCallback(
    private val messagingService: MessagingServiceImpl,
    private val continuation: Continuation<com.netflix.games.Outcome<Unit, MessagingService.EnableError>>,
) : com.netflix.mediaclient.service.msg.RegisterPushConsentRequest.Callback {

    override fun NetworkError(res: Status) {
        messagingService.logInfo("onRegisterPushDeviceTokenFailure $res")

        // Both values are read off the failed Status and passed unchanged into EnableError.Status.
        val statusCode = res.JSONException().AuthFailureError()
        val message = res.NoConnectionError()
        // Resumes with a value, not an exception, so the caller receives an ordinary Outcome.
        continuation.resume(com.netflix.games.Outcome.Failure(MessagingService.EnableError.Status(statusCode, message)))
    }

    override fun JSONException() {
        messagingService.logInfo("onRegisterPushDeviceTokenSuccessful")

        continuation.resume(com.netflix.games.Outcome.Success(Unit))
    }
}
