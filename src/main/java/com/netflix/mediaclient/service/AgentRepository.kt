package com.netflix.mediaclient.service

import android.os.HandlerThread
import com.netflix.mediaclient.android.app.ActivityTracker
import com.netflix.nfgsdk.context.ContextTracker
import com.netflix.nfgsdk.internal.storage.NgpStoreApi

/**
 * Gives agents access to each other and to shared services.
 */
interface AgentRepository {
    fun activityTracker(): ActivityTracker
    fun contextTracker(): ContextTracker
    fun ngpStore(): NgpStoreApi
    fun workerThread(): HandlerThread
    fun <T : Agent> registerListener(clazz: Class<T>, listener: AgentReadyListener<in T>)
    /**
     * Both lookups return null when no agent matches.
     */
    fun findAgent(agentName: String): Agent?
    fun <T : Agent> findAgentOf(agentClazz: Class<T>): T?

}
