package com.netflix.mediaclient.service

import com.netflix.nfgsdk.internal.PlatformClientContext

/**
 * A service agent: a named part of the platform that starts once its dependencies are ready.
 */
interface Agent {
    /** The name other agents list as a dependency. */
    fun agentName(): String
    fun NoConnectionError(): PlatformClientContext
    /** The names of the agents this one needs started first. */
    fun dependencies(): List<String>
    /** True once init was requested. */
    fun isInitialized(): Boolean
    /** True once init succeeded. */
    fun isReady(): Boolean
    /** Marks a dependency ready; true when all of them are. */
    fun resolveDependency(serviceAgentName: String): Boolean
    /** Tells the listener when init has succeeded or failed. */
    fun addReadyListener(listener: AgentReadyListener)
    /** The GraphQL client. */
    fun ParseError(): com.netflix.nfgsdk.internal.graphql.a.AuthFailureError
}
