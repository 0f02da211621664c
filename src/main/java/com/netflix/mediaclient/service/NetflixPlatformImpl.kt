/*
 * Drives startup of the service agents on the main thread and reports a single outcome to
 * listeners. initialize() starts agents through agentInitializer and arms a 90-second timeout.
 * Each agent's completion either takes the error path or starts dependents whose dependency on it
 * is resolved, and an agent with no dependents triggers a check for overall completion. Success,
 * failure and timeout all end in completeInit, which records the first outcome, cancels the
 * timeout, notifies queued listeners and sends the init event; later listeners are answered from
 * the stored state.
 */
package com.netflix.mediaclient.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Handler
import android.os.Looper
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.logging.LoggingAgent
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.ConnectivityUtils
import com.netflix.mediaclient.util.ContextHolder
import com.netflix.mediaclient.util.ThreadUtils
import com.netflix.mediaclient.util.timing.StartupTimer
import com.netflix.nfgsdk.internal.PlatformClientContext
import java.util.HashSet
import java.util.concurrent.atomic.AtomicBoolean

class NetflixPlatformImpl(
    private val clientContext: PlatformClientContext,
    agents: List<Agent>,
    agentToInitializeOnError: List<Agent>
) : NetflixPlatform {

    /**
     * Set by the first completeInit and never reset here, so a later completeInit only clears
     * initInProgress and, on success, registers the receiver.
     */
    private val initReported = AtomicBoolean(false)
    /**
     * Stays NOT_INITIALIZED until completeInit stores the first reported status.
     */
    private var initState: InitState = InitState(CommonStatus.NOT_INITIALIZED, null)
    /**
     * Guards against overlapping initialize() calls; completeInit clears it whether or not it
     * reports.
     */
    private val initInProgress = AtomicBoolean(false)
    private lateinit var mainHandler: Handler

    private val repository: AgentRepository
    private lateinit var agentInitializer: AgentInitializer
    /**
     * Listeners waiting for the first outcome; cleared after notification, so none is called twice
     * from this set.
     */
    private val initCallbacks = HashSet<NetflixPlatformListener>()

    override fun NoConnectionError(): AgentRepository {
        return repository
    }

    /**
     * Must run on the main thread. The repository is built before attachAgents because each agent
     * is handed it there; the error-batch agents are attached too, but only the main list goes
     * into the repository.
     */
    init {
        ThreadUtils.assertOnMain()
        mainHandler = Handler(Looper.getMainLooper())
        repository = AgentRepositoryImpl(clientContext, agents)
        attachAgents(agents)
        attachAgents(agentToInitializeOnError)
        agentInitializer = AgentInitializer(agents, agentToInitializeOnError)
        InitState.clientContext = clientContext
        ContextHolder.init(clientContext.JSONException())
    }

    private fun attachAgents(agents: List<Agent>) {
        agents.forEach {
            (it as AgentImpl).initialize(repository)
        }
    }

    /**
     * Called as each agent finishes. If B and C depend on A, A's success calls
     * resolveDependency("A") on both and starts those that return true, passing this same callback
     * so their completions come back here.
     */
    private val agentCallback = object : AgentInitCallback {
        override fun onAgentInit(agent: Agent, res: Status) {
            ThreadUtils.assertOnMain()
            if (handleInitFailure(agent, res, this)) {
                return
            }
            Log.i(TAG, "Service agent successfully initiated: ${agent.agentName()}")
            val dependencies = agentInitializer.getDependents(agent.agentName())
            if (dependencies.isEmpty()) {
                Log.i(TAG, "No dependencies on service ${agent.agentName()}, check if we are done.")
                reportIfAllInitialized()
                return
            }
            Log.i(TAG, "Service ${agent.agentName()} has ${dependencies.size} services that depended on it.")
            dependencies.forEach {
                if (it.resolveDependency(agent.agentName())) {
                    Log.i(TAG, "Service agent initialization started: ${it.agentName()}")
                    (it as AgentImpl).initialize(this)
                }
            }
        }
    }

    /**
     * Returns true on a failed status: error-batch agents not yet initialized are started with the
     * same callback, and the whole init completes as failed with this agent recorded. Returns
     * false so the caller continues with the success path.
     */
    private fun handleInitFailure(
        agent: Agent,
        res: Status,
        callback: AgentInitCallback
    ): Boolean {
        if (res.ParseError()) {
            Log.e(TAG, "Service provider init failed with ServiceAgent ${agent.agentName()}, statusCode= ${res.JSONException()}")
            val agents = agentInitializer.getAgentsToInitOnError()
            agents.forEach {
                if (!it.isInitialized()) {
                    (it as AgentImpl).initialize(callback)
                } else {
                    Log.w(TAG, "Agent ${it.agentName()} from error batch already initialized!")
                }
            }
            completeInit(res, "failedAgent=${agent.agentName()}", agent)
            return true
        }
        return false
    }

    /**
     * Synchronized with initialize(). On success the connectivity receiver is registered before
     * the report-once check.
     */
    @Synchronized
    private fun completeInit(res: Status, reason: String?, failingAgent: Agent?) {
        ThreadUtils.assertOnMain()
        initInProgress.set(false)
        if (res.NetworkError()) {
            InitState.clientContext!!.JSONException().registerReceiver(
                mNetworkChangeReceiver,
                IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
            )
        }

        // we should report only once
        if (initReported.getAndSet(true)) {
            Log.w(TAG, "We already reported initialization status for service provider!")
            return
        }

        // Recorded so registerCallback can answer listeners that arrive after this report.
        this.initState = InitState(res, failingAgent)
        mainHandler.removeCallbacks(initTimeoutTask) // make sure we unregister anything pending
        notifyCallbacks(res)

        // Only failures produce an ErrorOccurred event, with the status code's AuthFailureError()
        // value and name as details; the init event below is sent for every reported outcome.
        if (res.ParseError()) {
            // report failure
            Logger.logEvent(
                ErrorOccurred(
                    ErrorType.drm, ErrorDetails(
                        res.JSONException().AuthFailureError().toString(),
                        res.JSONException().name,
                        null,
                        Log.getStackTraceString(null),
                        null
                    ), NetflixPlatformProvider.gamePlaySessionId
                )
            )
        }

        Request.ResourceLocationType.sendInitEvent(clientContext.JSONException(), res)
        StartupTimer.instance.onInitComplete()
    }

    /**
     * Each queued listener gets the UserAgent from the repository on success, or the status itself
     * on failure.
     */
    private fun notifyCallbacks(res: Status) {
        Log.i(TAG, "Invoking InitCallbacks...")
        for (callback in initCallbacks) {
            if (res.NetworkError()) {
                callback.onInitialized(repository.NetworkError(UserAgent::class.java))
            } else {
                callback.onInitializationFailed(res)
            }
        }
        initCallbacks.clear()
    }

    /**
     * Queued listeners are notified only during the first report, so once that has happened a new
     * listener is answered at once from initState.
     */
    override fun registerCallback(listener: NetflixPlatformListener) {
        Log.d(TAG, "registerCallback, client: ${listener.hashCode()}")
        if (initReported.get()) {
            if (initState.status.NetworkError()) {
                listener.onInitialized(repository.NetworkError(UserAgent::class.java))
            } else {
                listener.onInitializationFailed(initState.status)
            }
        } else {
            initCallbacks.add(listener)
        }
    }

    /**
     * Reached only when a successful agent has no dependents; completes with OK once
     * agentInitializer says every agent is initialized.
     */
    private fun reportIfAllInitialized() {
        if (agentInitializer.isAllInitialized()) {
            Log.i(TAG, "All service agents are initialized, report")
            completeInit(CommonStatus.OK, "", null)
        }
    }

    fun registerAgentListener(clazz: Class<out Agent>, listener: AgentReadyListener) {
        ThreadUtils.assertOnMain()
        repository.ParseError(clazz, listener)
    }

    /**
     * If a report has already happened, this call sets initInProgress to true and then returns at
     * the initReported check; the flag stays set, so every later call returns at the first check.
     */
    @Synchronized
    override fun initialize() {
        if (initInProgress.getAndSet(true)) {
            Log.d(TAG, "init already in progress")
            return
        }
        if (initReported.get()) {
            Log.w(TAG, "init already done.")
            return
        }
        agentInitializer.reset() // re-init
        agentInitializer.start()
        // 90000 ms is the 90 seconds in the log below; if nothing is reported first,
        // initTimeoutTask completes with INIT_SERVICE_TIMEOUT.
        mainHandler.postDelayed(initTimeoutTask, 90000L)
        agentToInitializerDelegate()
        Log.d(TAG, "Service has 90 seconds to init or else we fail...")
    }

    /**
     * Each agent from agentInitializer.getAgents() is started with agentCallback, which then
     * starts the dependents.
     */
    private fun agentToInitializerDelegate() {
        agentInitializer.getAgents().forEach {
            (it as AgentImpl).initialize(agentCallback)
        }
    }

    /**
     * Posted by initialize() and removed by the first completeInit, so it fires only if no outcome
     * came first.
     */
    private val initTimeoutTask = Runnable {
        Log.i(TAG, "Service init has timed out")
        completeInit(CommonStatus.INIT_SERVICE_TIMEOUT, "timeout", null)
    }

    /**
     * Runs on the main looper after the receiver's delay and sends any pending logblobs after a
     * connectivity change.
     */
    private val mNetworkChangeTask = Runnable {
        Log.d(TAG, "onNetworkChange")
        val networkInfo: NetworkInfo? =
            ConnectivityUtils.getActiveNetworkInfo(InitState.clientContext!!.JSONException())
        if (networkInfo != null) {
            // the resolved network type is currently not used
            when (networkInfo.type) {
                ConnectivityManager.TYPE_WIFI -> ConnectivityUtils.NetworkType.wifi
                ConnectivityManager.TYPE_ETHERNET -> ConnectivityUtils.NetworkType.wired
                else -> ConnectivityUtils.NetworkType.mobile
            }
        }
        // Requires a LoggingAgent in the repository; `!!` throws otherwise.
        val logblobAgent = repository.NetworkError(LoggingAgent::class.java)!!
        if (logblobAgent.hasPendingLogblobs()) {
            logblobAgent.sendPendingLogblobs()
        }
    }
    /**
     * Each broadcast cancels the pending task and reposts it 1000 ms later, so a burst of changes
     * within a second leads to a single run.
     */
    private val mNetworkChangeReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            Log.d(TAG, "mNetworkChangeReceiver onReceive")
            mainHandler.removeCallbacks(mNetworkChangeTask)
            mainHandler.postDelayed(mNetworkChangeTask, 1000L)
        }

    }

    companion object {
        private const val TAG = "nf_NetflixPlatformImpl"
    }
}
