package com.netflix.mediaclient.service.webclient.model.leafs.game

import com.netflix.mediaclient.android.app.Status
import com.netflix.nfgsdk.internal.graphql.data.b.handleExclusiveSession as NgpAccessDeniedErrorAction
import com.netflix.nfgsdk.internal.graphql.data.b.resetSequence as NgpLimitsExceededErrorType

/**
 * The answer of the game access check (NgpCheckAccess): its status, and the denial or the exceeded
 * limit that refused the access, if one did.
 */
class NoConnectionError(
    private val status: Status,
    private val accessDenied: AccessDenied?,
    private val limitsExceeded: LimitsExceeded?,
) {
    fun JSONException(): Status = status

    fun NoConnectionError(): AccessDenied? = accessDenied

    fun NetworkError(): LimitsExceeded? = limitsExceeded

    /** What the server asks the app to do, and its message to the user. */
    class AccessDenied(private val action: NgpAccessDeniedErrorAction, private val message: String?) {
        fun AuthFailureError(): NgpAccessDeniedErrorAction = action

        fun JSONException(): String? = message
    }

    class LimitsExceeded(private val reason: NgpLimitsExceededErrorType?, private val message: String?) {
        fun ParseError(): NgpLimitsExceededErrorType? = reason

        fun NoConnectionError(): String? = message
    }

    override fun toString() = "GameAccessResponse(status=${status.JSONException()}, denied=${accessDenied?.AuthFailureError()}, " +
        "limit=${limitsExceeded?.ParseError()})"
}
