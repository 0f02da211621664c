package com.netflix.mediaclient.service

import com.netflix.mediaclient.android.app.Status

/**
 * Told when an agent's init is complete, with its result.
 */
fun interface AgentInitCallback {
    fun onAgentInit(agent: Agent, status: Status)
}
