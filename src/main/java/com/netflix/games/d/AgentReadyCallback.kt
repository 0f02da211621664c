/*
 * Adapts agent-repository listener callbacks to a suspended continuation: readiness resumes it
 * with the agent's ParseError() result, failure resumes it with a RuntimeException.
 */
package com.netflix.games.d

import com.netflix.mediaclient.service.Agent
import com.netflix.mediaclient.service.AgentReadyListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class AgentReadyCallback(
    private val continuation: Continuation<com.netflix.nfgsdk.internal.graphql.a.AuthFailureError>,
) : AgentReadyListener {

    /**
     * The cast throws ClassCastException if the delivered agent is not an MslAgent.
     */
    override fun onReady(agent: Agent) = NetworkError(agent as com.netflix.mediaclient.service.msl.MslAgent)

    fun NetworkError(agent: com.netflix.mediaclient.service.msl.MslAgent) =
        continuation.resume(agent.ParseError())

    override fun onFailed() =
        continuation.resumeWithException(RuntimeException("MslAgent failed to initialize."))
}
