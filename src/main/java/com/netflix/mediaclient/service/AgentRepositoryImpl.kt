/*
 * Holds the service agents keyed by agentName and shares common pieces with them: one visibility
 * tracker returned under two interfaces, a store API created with this repository, and a
 * background HandlerThread. Agents are found by exact name or by the first that is an instance of
 * a class, and adding a ready listener fails fast when no agent matches.
 */
package com.netflix.mediaclient.service

import android.app.Application
import android.os.HandlerThread
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.AppVisibilityTracker
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.storage.NgpStoreApi

class AgentRepositoryImpl(
    gameContext: PlatformClientContext,
    serviceAgents: List<Agent>
) : AgentRepository {
    private val tracker = AppVisibilityTracker(gameContext)
    /**
     * If two agents report the same name, the later one in the list replaces the earlier one.
     */
    private val agentsByName = mutableMapOf<String, Agent>().also {
        init -> serviceAgents.forEach { init[it.agentName()] = it }
    }

    private val ngpStoreApi = NgpStoreApi.createNgpStoreApi(gameContext, this)

    private val handlerThread = HandlerThread("nfagent")

    /**
     * The context's JSONException() value must be an Application, or the cast throws
     * ClassCastException during construction.
     */
    init {
        handlerThread.start()
        (gameContext.JSONException() as Application).registerActivityLifecycleCallbacks(tracker)
    }

    override fun AuthFailureError(): com.netflix.mediaclient.android.app.AppVisibility {
        return tracker
    }

    override fun JSONException(): com.netflix.nfgsdk.d.SdkUiVisibility {
        return tracker
    }

    override fun JSONException(agentName: String): Agent? {
        return agentsByName[agentName]
    }

    override fun <T : Agent> NetworkError(agentClazz: Class<T>): T? {
        // Returns the first match in insertion order, so a base class matches whichever subtype
        // agent was listed first.
        return agentsByName.values.find { agentClazz.isInstance(it) } as T?
    }

    override fun NetworkError(): NgpStoreApi = ngpStoreApi

    override fun NoConnectionError(): HandlerThread = handlerThread

    override fun ParseError(clazz: Class<out Agent>, listener: AgentReadyListener) {
        val agent = NetworkError(clazz) as Agent?
            ?: throw IllegalStateException("Agent is not supported: ${clazz.simpleName}")
        Log.i(TAG, "Adding listener $listener to agent ${agent.agentName()}")
        agent.addReadyListener(listener)
    }

    companion object {
        private const val TAG = "nf_AgentRepositoryImpl"
    }
}
