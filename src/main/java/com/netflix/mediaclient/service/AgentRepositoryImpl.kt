package com.netflix.mediaclient.service

import android.app.Application
import android.os.HandlerThread
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.ActivityTracker
import com.netflix.mediaclient.android.app.AndroidContextTracker
import com.netflix.nfgsdk.context.ContextTracker
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.storage.NgpStoreApi

/**
 * Looks up agents by name and by type, and holds the shared trackers, store and worker thread.
 * Construction registers activity lifecycle callbacks.
 */
class AgentRepositoryImpl(
    gameContext: PlatformClientContext,
    serviceAgents: List<Agent>
) : AgentRepository {
    private val tracker = AndroidContextTracker(gameContext)
    /**
     * Keyed by agentName(). With duplicate names, the later agent in the list replaces the earlier
     * one.
     */
    private val agentsByName = mutableMapOf<String, Agent>().also {
        init -> serviceAgents.forEach { init[it.agentName()] = it }
    }

    private val ngpStoreApi = NgpStoreApi.createNgpStoreApi(gameContext, this)

    private val handlerThread = HandlerThread("nfagent")

    init {
        // The application context must be an Application, or this cast throws.
        handlerThread.start()
        (gameContext.applicationContext as Application).registerActivityLifecycleCallbacks(tracker)
    }

    override fun activityTracker(): ActivityTracker {
        return tracker
    }

    override fun contextTracker(): ContextTracker {
        return tracker
    }

    override fun findAgent(agentName: String): Agent? {
        return agentsByName[agentName]
    }

    override fun <T : Agent> findAgentOf(agentClazz: Class<T>): T? {
        // mutableMapOf keeps insertion order. If several agents match, the first one in the
        // constructor list wins.
        return agentsByName.values.find { agentClazz.isInstance(it) } as? T
    }

    override fun ngpStore(): NgpStoreApi = ngpStoreApi

    override fun workerThread(): HandlerThread = handlerThread

    override fun <T : Agent> registerListener(clazz: Class<T>, listener: AgentReadyListener<in T>) {
        // Throws instead of silently dropping the listener when no agent of that type exists.
        val agent = findAgentOf(clazz)
            ?: throw IllegalStateException("Agent is not supported: ${clazz.simpleName}")
        Log.i(TAG, "Adding listener $listener to agent ${agent.agentName()}")
        agent.addReadyListener(listener)
    }

    companion object {
        private const val TAG = "nf_AgentRepositoryImpl"
    }
}
