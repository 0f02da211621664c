package com.netflix.mediaclient.service.webclient.volley

import com.netflix.android.volley.VolleyError
import com.netflix.mediaclient.StatusCode

/** A request's failure with the status code it came to. */
class StatusCodeError(private val statusCode: StatusCode, message: String) : VolleyError(message) {
    fun get(): StatusCode = statusCode
}
