package com.netflix.mediaclient.service.deviceauth.d

import com.netflix.mediaclient.StatusCode

/** The error codes the SDK's screens show to the user. */
object ErrorCodes {
    /** The code shown for a status: its value. */
    @JvmStatic
    fun errorCodeOf(statusCode: StatusCode): String = statusCode.AuthFailureError().toString()
}
