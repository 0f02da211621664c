package com.netflix.mediaclient.service

/**
 * Members return their values directly; NetworkError takes the registrar.
 */
interface NetflixPlatform {
    fun NetworkError(registrar: valueOf)
    fun NoConnectionError(): NoConnectionError
    fun JSONException()
}
