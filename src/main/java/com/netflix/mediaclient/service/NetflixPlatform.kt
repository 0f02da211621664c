package com.netflix.mediaclient.service

/**
 * Members return their values directly; registerCallback takes the registrar.
 */
interface NetflixPlatform {
    fun registerCallback(registrar: NetflixPlatformListener)
    fun NoConnectionError(): AgentRepository
    fun initialize()

    /** The agent repository, under the name the achievements code uses. */
    fun getAgentManager(): AgentRepository = NoConnectionError()
}
