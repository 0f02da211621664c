package com.netflix.mediaclient.service.user.b

import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.nfgsdk.internal.graphql.data.b.handleExclusiveSession as NgpAccessDeniedErrorAction
import com.netflix.nfgsdk.internal.graphql.data.b.resetSequence as NgpLimitsExceededErrorType

/**
 * Maps the NGP access check's refusals to statuses, with the server's message.
 */
class Request {
    object AuthFailureError {
        /** An access denied: an app update required, or any other denial. */
        fun NetworkError(action: NgpAccessDeniedErrorAction, message: String?): Status = NetflixStatus(
            if (action == NgpAccessDeniedErrorAction.APP_UPDATE_REQUIRED) StatusCode.NGP_ACCESS_APP_UPDATE_REQUIRED
            else StatusCode.NGP_ACCESS_DENIED
        ).apply { setMessage(message) }

        /** A limit exceeded (slots, tokens). */
        fun AuthFailureError(reason: NgpLimitsExceededErrorType?, message: String?): Status =
            NetflixStatus(StatusCode.NGP_ACCESS_LIMITS_EXCEEDED).apply { setMessage(message ?: reason?.rawValue) }
    }
}
