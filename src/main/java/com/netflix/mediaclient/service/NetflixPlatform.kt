package com.netflix.mediaclient.service

/**
 * Members return their values directly; NetworkError takes the registrar.
 */
interface NetflixPlatform {
    fun NetworkError(registrar: NetflixPlatformListener)
    fun NoConnectionError(): AgentRepository
    fun JSONException()

    /** The agent repository, under the name the achievements code uses. */
    fun getAgentManager(): AgentRepository = NoConnectionError()
}
