/*
 * Gives service agents a one-time init lifecycle. initialize(callback) runs on the main thread,
 * sets initCalled, and then runs the abstract TimeoutError on a background executor. If
 * TimeoutError throws, the failure is logged as an ErrorOccurred event and passed to
 * ParseError(Status); otherwise nothing here completes the init. ParseError(Status) stores the
 * status, then posts the init callback and every queued ready listener on the handler.
 * Dependencies start unresolved, and resolveDependency marks them one by one.
 * initialize(repository) must run before a_() or ParseError() can read the repository.
 */
package com.netflix.mediaclient.service

import android.content.Context
import android.os.Handler
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.util.ThreadUtils
import com.netflix.nfgsdk.internal.PlatformClientContext
import java.security.KeyManagementException
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.util.ArrayList
import java.util.Collections

/**
 * Base class for service agents.
 *
 * It provides the service agent lifecycle method TimeoutError to implementing classes
 * as well as helper methods & various utilities (e.g. handler)
 */
abstract class AgentImpl(private val clientContext: PlatformClientContext, private val dependencies: List<String>) :
    Agent {
    override fun NoConnectionError(): PlatformClientContext = clientContext

    override fun dependencies(): List<String> = dependencies

    /**
     * This turns true as soon as initialize(callback) starts, so it stays true while TimeoutError
     * is running and after a failed init.
     */
    override fun isInitialized(): Boolean = initCalled
    private var initCalled = false
    private var initStartTime: Long = 0

    /**
     * This is null until ParseError(Status) runs, and while it is null both isReady and
     * isInitError return false, so addReadyListener queues the listener.
     */
    private var initStatus: Status? = null
    private var initCallback: AgentInitCallback? = null
    /**
     * Reading this through a_() before initialize(repository) sets it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var agentRepository: AgentRepository

    /**
     * Handler() with no Looper binds to the looper of the constructing thread, so the agent must
     * be constructed on a thread that has one, and all posted callbacks run there.
     */
    val handler = Handler()

    val appContext: Context = clientContext.JSONException()

    /**
     * This is read once at construction from the same context as appContext.
     */
    protected val packageName: String = clientContext.JSONException().packageName

    fun b_(): Handler = handler

    fun c_(): Context = appContext

    fun d_(): String = packageName

    // list of dependencies and its resolve status
    private val dependencyStates: MutableMap<String, Boolean> = dependencies.map { it to false }.toMap().toMutableMap()
    // NOTE: Access to this dynamic/modifiable list must be synchronized
    private val readyListeners: MutableList<AgentReadyListener> = Collections.synchronizedList(ArrayList())

    /**
     * Subclasses put their init work here. It runs on the background executor thread, not on the
     * main thread, and any Throwable it throws becomes an UNEXPECTED_INTERNAL_FAILURE status.
     */
    @Throws(
        KeyManagementException::class,
        KeyStoreException::class,
        NoSuchAlgorithmException::class,
        NoSuchProviderException::class,
        org.json.JSONException::class
    )
    protected abstract fun TimeoutError()

    /**
     * Must be called before a_() or ParseError(), because both of them read the lateinit
     * repository.
     */
    open fun initialize(repository: AgentRepository) {
        agentRepository = repository
    }

    open fun a_(): AgentRepository = agentRepository

    @Synchronized
    fun initialize(callback: AgentInitCallback?) {
        ThreadUtils.assertOnMain()
        Log.NetworkError("nf_agent", "Request to init ${javaClass.simpleName}")
        if (initCalled) {
            val error = IllegalStateException("${javaClass.simpleName} init already called!")
            // a repeated init is only rethrown when the util flag is set
            if (com.netflix.mediaclient.util.DebugConfig.DEBUG) {
                throw error
            }
            return
        }
        initCalled = true
        initCallback = callback

        // The block runs outside this method's lock, and ParseError(Status) takes the lock again
        // when it reports.
        com.netflix.mediaclient.android.app.BackgroundExecutor().execute {
            Log.NetworkError("nf_agent", "Initializing ${javaClass.simpleName}")
            // Call abstract method
            initStartTime = System.currentTimeMillis()
            try {
                TimeoutError()
            } catch (t: Throwable) {
                Log.AuthFailureError("nf_agent", t, "Failed to initialize agent ${agentName()}")
                val status: Status = com.netflix.mediaclient.android.app.CommonStatus.UNEXPECTED_INTERNAL_FAILURE
                // The event carries the status code as a string, the status name and
                // Log.ParseError(t), and it is tagged with the current game play session id.
                Logger.logEvent(
                    ErrorOccurred(
                        ErrorType.drm,
                        ErrorDetails(
                            status.JSONException().AuthFailureError().toString(),
                            status.JSONException().name,
                            null,
                            Log.ParseError(t),
                            null
                        ),
                        NetflixPlatformProvider.gamePlaySessionId
                    )
                )
                // Failure goes through the same completion path as success, so queued listeners
                // receive onFailed.
                ParseError(status)
            }
        }
    }

    /**
     * Init finished, with success or some error code.
     * @param res A Status object
     */
    @Synchronized
    fun ParseError(res: Status) {
        // Stored first so isReady() and isInitError() answer for this status while listeners
        // are being notified.
        initStatus = res
        // This is the elapsed milliseconds since TimeoutError started, for example 1250 - 1000 =
        // 250.
        val took = System.currentTimeMillis() - initStartTime
        Log.NetworkError(
            "nf_agent",
            "${javaClass.simpleName} InitComplete errorCode=${res.JSONException().AuthFailureError()} took=$took"
        )
        // The callback is posted rather than called, so it runs on the handler's thread after this
        // method returns.
        initCallback?.let {
            handler.post { it.onAgentInit(this@AgentImpl, res) }
        }

        // notify listeners (agents and others) based on error code
        readyListeners.forEach {
            // The status must satisfy exactly one of isReady or isInitError, otherwise this throws
            // while listeners are still queued. The iteration holds the object lock, which also
            // guards addReadyListener.
            if (isReady()) {
                handler.post { it.onReady(this@AgentImpl) }
            } else if (isInitError()) {
                handler.post { it.onFailed() }
            } else {
                throw IllegalArgumentException("Invalid state!")
            }
        }
        // Clearing the list stops a repeated report from notifying listeners twice, and listeners
        // added later are served directly by addReadyListener.
        readyListeners.clear()
    }

    /**
     * @return Indicates if agent init was successful or not; true ==> success. false otherwise.
     */
    @Synchronized
    override fun isReady(): Boolean = initStatus?.NetworkError() ?: false

    @Synchronized
    private fun isInitError(): Boolean = initStatus?.ParseError() ?: false

    @Synchronized
    override fun resolveDependency(serviceAgentName: String): Boolean {
        /**
         * A resolved service agent should NOT be the current one. It should be below current service agent.
         * Additionally, the resolved service agent should be dependency of current service agent
         */
        val isDependency =
            !(serviceAgentName.equals(agentName(), true)) && dependencies.contains(serviceAgentName)
        // The self-check ignores case but contains() is case-sensitive, and a failed check throws
        // IllegalArgumentException. Example: with dependencies ["A","B"], resolving "A" returns
        // false, and then resolving "B" returns true. Resolving the same name twice changes
        // nothing.
        require(isDependency) { "$serviceAgentName is not dependency of service agent: ${javaClass.simpleName}" }

        dependencyStates[serviceAgentName] = true
        return areAllDependenciesResolved()
    }

    @Synchronized
    private fun areAllDependenciesResolved(): Boolean {
        // With no dependencies, dependencyStates is empty as well.
        if (dependencies.isEmpty()) {
            Log.NetworkError("nf_agent", "areAllDependenciesResolved:: no dependencies")
            return true
        }
        Log.NetworkError(
            "nf_agent",
            "areAllDependenciesResolved:: ${dependencies.size} dependencies exist ${dependencyStates.size} for" +
                " ${agentName()}, hashcode ${this.hashCode()}"
        )
        for (entry in dependencyStates.entries) {
            val key = entry.key
            val value = entry.value
            Log.NetworkError(
                "nf_agent",
                "areAllDependenciesResolved::  Agent ${agentName()}: dependency: $key, initialized: $value"
            )
        }
        // Returns false at the first dependency that is still unresolved.
        dependencyStates.values.forEach {
            if (!it) {
                Log.NetworkError("nf_agent", "areAllDependenciesResolved:: for ${agentName()} false")
                return false
            }
        }

        Log.NetworkError("nf_agent", "areAllDependenciesResolved:: for ${agentName()} true")
        return true
    }

    @Synchronized
    override fun addReadyListener(listener: AgentReadyListener) {
        // Because ParseError(Status) holds the same lock, a listener is either queued before
        // notification or posted right away here, and it is never dropped in between.
        if (isReady()) {
            handler.post { listener.onReady(this@AgentImpl) }
        } else if (isInitError()) {
            handler.post { listener.onFailed() }
        } else {
            readyListeners.add(listener)
        }
    }

    /**
     * Looks up the NetworkAgent in the repository by class and returns its ParseError() result,
     * throwing IllegalStateException when either step yields null.
     */
    override fun ParseError(): com.netflix.nfgsdk.internal.graphql.a.AuthFailureError =
        a_().NetworkError(com.netflix.mediaclient.service.d.NetworkAgent::class.java)?.ParseError()
            ?: throw IllegalStateException("Network agent null - GraphQlRepository")

    companion object
}
