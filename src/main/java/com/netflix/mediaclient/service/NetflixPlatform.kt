package com.netflix.mediaclient.service

/**
 * Members return their values directly; NetworkError takes the registrar.
 */
interface NetflixPlatform {
    fun NetworkError(registrar: valueOf)
    fun NoConnectionError(): NoConnectionError
    fun JSONException()

    /** The agent repository, under the name the achievements code uses. */
    fun getAgentManager(): NoConnectionError = NoConnectionError()
}
