package com.netflix.mediaclient.service.logging

import com.netflix.cl.Logger
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.service.AgentImpl
import com.netflix.nfgsdk.internal.PlatformClientContext

/**
 * The logging agent: owns the client-logging events not yet sent (the logblobs).
 */
class LoggingAgent(clientContext: PlatformClientContext) : AgentImpl(clientContext, emptyList()) {
    override fun agentName(): String = NAME

    override fun TimeoutError() {
        ParseError(CommonStatus.OK)
    }

    fun hasPendingLogblobs(): Boolean = Logger.hasPendingEvents()

    fun sendPendingLogblobs() = Logger.flush()

    /** Starts logging afresh, as after a logout: what is pending is sent, and the contexts dropped. */
    fun `Request$ResourceLocationType`() {
        Logger.flush()
        Logger.removeAllContexts()
    }

    companion object {
        const val NAME = "logging"
    }
}
