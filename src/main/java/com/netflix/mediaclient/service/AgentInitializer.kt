package com.netflix.mediaclient.service

/**
 * The start order of the platform's agents: those that depend on no other start first, and each of
 * the others once every agent it lists is ready.
 */
class AgentInitializer(private val agents: List<Agent>, private val agentsToInitOnError: List<Agent>) {
    private var started = false

    /** The agents to start first; none until start(). */
    fun getAgents(): List<Agent> = if (started) agents.filter { it.dependencies().isEmpty() } else emptyList()

    fun getAgentsToInitOnError(): List<Agent> = agentsToInitOnError

    /** The agents that list the named agent as a dependency. */
    fun getDependents(agentName: String): List<Agent> = agents.filter { it.dependencies().contains(agentName) }

    fun isAllInitialized(): Boolean = agents.all { it.isReady() }

    fun reset() {
        started = false
    }

    fun start() {
        started = true
    }
}
