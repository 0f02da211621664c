package com.netflix.nfgsdk.internal.stats

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Handler
import android.os.HandlerThread

import com.netflix.android.api.stats.AggregatedStat
import com.netflix.android.api.stats.StatItem
import com.netflix.android.api.stats.Stats
import com.netflix.android.api.stats.Stats.AggregatedStatCallback
import com.netflix.android.api.stats.Stats.AggregatedStatResult
import com.netflix.android.api.stats.Stats.SubmitStatCallback
import com.netflix.android.api.stats.StatsStatus
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserStatusListener
import com.netflix.nfgsdk.internal.stats.d.SubmitStatWorkflowProvider
import com.netflix.nfgsdk.internal.stats.db.StatsDatabaseManager
import com.netflix.nfgsdk.internal.stats.db.Stat
import com.netflix.nfgsdk.internal.NetflixSdkImpl

import java.lang.ref.WeakReference
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Stats service: stores submitted stats locally and sends them to the
 * backend on a background handler thread.
 */
internal class StatsImpl private constructor(
    /**
     * Used to provide metrics on stats submission.
     */
    private val statsStore: com.netflix.nfgsdk.internal.stats.a.StatsEventListener,

    netflixSdk: NetflixSdkImpl,

    private val callbackTimeoutMs: Long,

    /**
     * Provides access to the aggregated stats of a user agent.
     */
    private val aggregatedStatValueProvider: (UserAgent) -> com.netflix.nfgsdk.internal.stats.d.AggregatedStatFetcher
) : Stats, StatsHandler.ExceptionHandler {
    /** The userAgent to determine current user profile. */
    var currentAgent: UserAgent? = null

    /** The listener for user and profile status changes. */
    private lateinit var userStatusListener: UserStatusListener

    /**
     * Local storage for stats that have not been sent yet.
     */
    private val statsDatabase: StatsDatabaseManager

    /**
     * Schedule sending stats to the backend on this
     * HandlerThread thread.
     */
    private val handler: Handler

    /**
     * Keyed by stat.ParseError(). It is touched from the caller, timer, handler and main threads,
     * hence the concurrent map.
     */
    private val queuedCallbacks = ConcurrentHashMap<String, QueuedCallback>()

    private lateinit var networkCallback: ConnectivityManager.NetworkCallback

    /**
     * A single thread keeps database writes and deletes in submission order and off the caller's
     * thread.
     */
    private val executor = Executors.newSingleThreadExecutor()

    /**
     * The callback is held weakly so a queued request does not keep the caller alive. timerTask is
     * kept so that finishing can cancel the timeout.
     */
    internal data class QueuedCallback(
        val callback: WeakReference<SubmitStatCallback>,
        val stat: Stat,
        val timerTask: TimerTask,
    )

    /**
     * Constructor for production code.
     *
     * @param statsStore Where to report stats usage.
     * @param netflixSdk Access to Netflix SDK core app functionality.
     */
    constructor(statsStore: com.netflix.nfgsdk.internal.stats.a.StatsEventListener, netflixSdk: NetflixSdkImpl) : this(
        statsStore,
        netflixSdk,
        30000,
        { userAgent -> com.netflix.nfgsdk.internal.stats.d.AggregatedStatFetcher(userAgent) })

    /**
     * Sets up the statsDatabase, the user agent listener, the handler thread
     * and the network callback.
     */
    init {
        val listener = object : com.netflix.mediaclient.service.NetflixPlatformListener {
            override fun onInitialized(agent: UserAgent) {
                // currentAgent must be set before registering, because registerUserStatusListener
                // dereferences it with !!.
                currentAgent = agent
                Log.NetworkError(TAG, "onInitialized")
                registerUserStatusListener(this@StatsImpl)
            }

            override fun onInitializationFailed(status: Status) {
                Log.JSONException(TAG, "onInitializationFailed $status")
            }
        }
        val context = netflixSdk.NetworkError().JSONException()
        statsDatabase = StatsDatabaseManager(context, statsStore)
        // Listen for netflix sdk initialization
        netflixSdk.NoConnectionError().registerCallback(listener)

        val thread = HandlerThread("nf_StatsNetworkHandler")
        thread.start()
        // sendStats and fetchAggregatedStat all run on this one thread, so sends and fetches never
        // overlap.
        handler = StatsHandler(thread.looper, this)

        // Network callbacks
        val connMgr = context.getSystemService(ConnectivityManager::class.java)
        networkCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                Log.NetworkError(TAG, "NetworkCallback onAvailable")
                // Stats are resent when a network appears, but only if a profile is selected.
                val userGuid = currentAgent?.currentProfileGuid
                if (userGuid != null) {
                    flushStats(this@StatsImpl, userGuid)
                }
            }
        }
        // Matches internet-capable cellular or Wi-Fi networks.
        val networkRequest = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .build()
        connMgr?.registerNetworkCallback(networkRequest, networkCallback)
    }

    /**
     * Submits a statistic to be sent to backend. The stat is stored locally
     * until it is sent to the backend.
     */
    override fun submitStat(statItem: StatItem) {
        Log.NetworkError(
            TAG,
            "submitStat(\"${statItem.name}\", ${statItem.value})"
        )
        val userGuid = currentAgent?.currentProfileGuid
        // With no profile the guid becomes the string "null". The stat is still built so the
        // rejection can be recorded.
        val stat = NoConnectionError.AuthFailureError(statItem, userGuid ?: "null")
        // The submission is recorded before the profile check, so rejected submits are counted
        // too. The flag marks submitStatNow.
        statsStore.NetworkError(stat, false)
        if (userGuid == null) {
            // With no profile the stat is never stored. The status is
            // ERROR_PLATFORM_NOT_INITIALIZED or ERROR_USER_PROFILE_NOT_SELECTED.
            logAndInvokeCallbacks(statusForProfile(null), stat, false, null)
            return // Early return if no profile is selected
        }
        executor.submit { writeStatToDb(this, stat, userGuid) }
    }

    override fun submitStatNow(statItem: StatItem, callback: SubmitStatCallback) {
        Log.NetworkError(
            TAG,
            "submitStatNow(\"${statItem.name}\", ${statItem.value})"
        )
        val userGuid = currentAgent?.currentProfileGuid
        val stat = NoConnectionError.AuthFailureError(statItem, userGuid ?: "null")
        statsStore.NetworkError(stat, true)
        if (userGuid == null) {
            logAndInvokeCallbacks(statusForProfile(null), stat, true, callback)
            return // Early return if no profile is selected
        }
        val requestUuid = stat.ParseError()

        val timer = Timer("callbackTimer")
        // Time out the callback if no result arrives in time.
        val task = object : TimerTask() {
            override fun run() {
                // This is the only task on the timer, so its thread can end after this run.
                timer.cancel()
                Log.NetworkError(
                    TAG,
                    "Callback timer timed out"
                )

                // The entry is looked up at fire time. If a result already removed it, the timeout
                // does nothing.
                queuedCallbacks[requestUuid]?.let { qc ->
                    finishSubmitStat(
                        status = StatsStatus.ERROR_TIMED_OUT,
                        stat = qc.stat,
                    )
                }
            }

            // Cancelling the task also ends the timer's thread.
            override fun cancel(): Boolean {
                timer.cancel()
                return super.cancel()
            }
        }
        timer.schedule(task, callbackTimeoutMs)

        // Queue the request in the case that the callback hasn't arrived yet.
        queuedCallbacks[stat.ParseError()] = QueuedCallback(WeakReference(callback), stat, task)
        Log.NetworkError(TAG, "Adding queued callback for requestUuid ${stat.ParseError()}")

        // Send the stat
        executor.submit { writeStatToDbNow(this, stat, userGuid) }
    }

    /**
     * Asynchronously retrieve an aggregated statistic. The aggregated stat is a value that is
     * computed on the server side. For example, score or play count. Each aggregated stat has its
     * own name.
     *
     * If the caller is still active at the time the callback is invoked,
     * the result will be posted to the main thread.
     *
     * @param statName The name of the stat to retrieve.
     * @param callback Callback to which results are returned, when available
     */
    override fun getAggregatedStat(statName: String, callback: AggregatedStatCallback) {
        // The request is recorded before the profile check, so rejected fetches are counted.
        statsStore.AuthFailureError(statName)
        val userGuid = currentAgent?.currentProfileGuid
        if (userGuid == null) {
            val status = statusForProfile(null)
            val result = NoConnectionError.JSONException(status)
            MainScope().launch {
                callback.onResult(result)
            }
            statsStore.ParseError(
                statName,
                status.name
            )
            return // Early return if null, no point fetching aggregated stat
        }

        // Held weakly so the pending fetch and timer do not keep the caller alive.
        val ref = WeakReference(callback)
        // Time out the callback if the fetch takes too long
        val timer = Timer()
        // Set once the timeout has recorded its outcome, so the fetch records none.
        val timedOut = AtomicBoolean(false)
        timer.schedule(object : TimerTask() {
            override fun run() {
                val status = StatsStatus.ERROR_TIMED_OUT
                timedOut.set(true)
                val callback = ref.get()
                // Cleared, so a result that comes later is not handed to the callback a second time.
                ref.clear()
                callback?.let {
                    notifyAggregatedStatCallback(
                        callback,
                        NoConnectionError.JSONException(status),
                    )
                }
                statsStore.ParseError(
                    statName,
                    status.name
                )
            }
        }, callbackTimeoutMs)


        /*
         * Try to flush the stats queue first before fetching the aggregated stat.
         * If for some reason this fails, the fetch should continue regardless, so that we
         * don't get stuck waiting for flush.
         */
        // Runs after the writes already queued on the executor, so the flush sends them too.
        executor.submit {
            try {
                // Re-reads the profile instead of using the checked value above. If it has since
                // become null, the exception is caught and the fetch below still runs.
                val userGuid = currentAgent?.currentProfileGuid!!
                // Drops any send already pending under the same token, so repeated triggers do not
                // stack up duplicate sendStats runs.
                handler.removeCallbacksAndMessages(userGuid)
                val runnable = Runnable {
                    sendStats(userGuid)
                }
                // An uptime of 0 is already past, so this send is placed ahead of messages with later
                // times. That includes the fetch posted below, so stats are flushed before the
                // aggregated stat is read.
                handler.postAtTime(runnable, userGuid, 0)
            } catch (e: Exception) {
                Log.NetworkError(TAG, "Failed to flush stats queue before fetching aggregated stat $statName", e)
            }

            // Now fetch aggregated stat
            handler.post {
                fetchAggregatedStat(statName, ref, timer, timedOut)
            }
        }
    }

    /**
     * Finish the SubmitStat attempt by:
     *   1. Invoking consumer callback, if present
     *   2. Removing [stat] from queues
     *   3. Deleting [stat] from local storage
     *
     * @param resultOverride Optional override for the result object to return to the callback, for example
     * an updated/refreshed [AggregatedStat].  If not provided, the result doesn't change from
     * what it was.
     */
    internal fun finishSubmitStat(
        status: StatsStatus,
        stat: Stat,
        resultOverride: AggregatedStat? = null
    ) {
        val deleted = statsDatabase.AuthFailureError(stat)
        // Only the call that actually deletes the row goes on to report. A stat finished by both a
        // timeout and a send result is reported once, and the later call just logs.
        if (deleted == 0) {
            Log.NetworkError(
                TAG,
                "finishSubmitStat done. $stat entry not found. "
            )
            return
        } else {
            Log.NetworkError(TAG, "finishSubmitStat: $stat deleted")
        }

        // If callback is still present, invoke it
        val queuedCallback = queuedCallbacks.remove(stat.ParseError())
        // Stops the timeout from firing after a real result.
        queuedCallback?.timerTask?.cancel()
        val callback = queuedCallback?.callback?.get()

        // True only for stats that had a callback registered, which statsStore uses to tell the
        // two submit paths apart.
        var wasQueued = false
        if (queuedCallback != null) {
            wasQueued = true
        }

        logAndInvokeCallbacks(
            status,
            stat,
            wasQueued,
            callback,
            resultOverride
        )
    }

    /**
     * Log stat upload result and post the result to the callback, if any,
     * on the main thread.
     *
     * @param wasQueued Used to determine if this was a callback or just a fire and forget stat upload
     */
    private fun logAndInvokeCallbacks(
        status: StatsStatus,
        stat: Stat,
        wasQueued: Boolean,
        consumerCallback: SubmitStatCallback?,
        resultOverride: AggregatedStat? = null
    ) {
        Log.NetworkError(TAG, "logAndInvokeCallbacks $stat")

        // Results are posted to the main thread. Without a callback, only failures are logged.
        consumerCallback?.let {
            val result = NoConnectionError.AuthFailureError(status, stat, resultOverride)
            MainScope().launch {
                Log.NetworkError(
                    TAG,
                    "Callback result for statItem(${result.submittedStat.name}, ${result.submittedStat.value}) is ${result.status.name}"
                )
                consumerCallback.onResult(result)
            }
        } ?: run {
            // Print an error if there is no callback
            if (status != StatsStatus.OK) {
                Log.JSONException(
                    TAG,
                    "submitStat(\"${stat.NetworkError()}\", ${stat.JSONException()}) failed with status $status"
                )
            }
        }

        // Log result of stat upload attempt
        statsStore.JSONException(stat, status.name, wasQueued)
    }

    /**
     * Maps [profileGuid] to appropriate error status, if it is no longer
     * the active profile, for logging purposes.
     *
     * A null [profileGuid] only checks whether a profile is selected.
     *
     * @return For no agent, return [StatsStatus.ERROR_PLATFORM_NOT_INITIALIZED].
     *          For no profile, return [StatsStatus.ERROR_USER_PROFILE_NOT_SELECTED].
     *          If [profileGuid] is non-null and another profile is selected return
     *          [StatsStatus.ERROR_INTERRUPTED_BY_PROFILE_SWITCH].
     *          Else return [StatsStatus.OK].
     */
    private fun statusForProfile(profileGuid: String?): StatsStatus {
        val userAgent = currentAgent
        if (userAgent == null) {
            return StatsStatus.ERROR_PLATFORM_NOT_INITIALIZED
        } else if (userAgent.currentProfileGuid == null) {
            return StatsStatus.ERROR_USER_PROFILE_NOT_SELECTED
        } else if (profileGuid != null && currentAgent!!.currentProfileGuid != profileGuid) {
            return StatsStatus.ERROR_INTERRUPTED_BY_PROFILE_SWITCH
        } else {
            return StatsStatus.OK
        }
    }

    /**
     * Handle a (possibly caught) exception and forward it for logging.
     */
    override fun handleException(errorStatus: StatsStatus, e: Exception) {
        Log.JSONException(TAG, "handleException $errorStatus, $e")

        // The stack trace is printed only when this flag is set; the exception is forwarded either
        // way.
        if (com.netflix.mediaclient.util.DebugConfig.DEBUG) {
            e.printStackTrace()
        }

        com.netflix.mediaclient.service.b.ErrorReporter.getInstance().reportHandledException(e)
        statsStore.NoConnectionError(errorStatus, e)
    }

    companion object {
        internal const val TAG = "nf_stats"
    }

    /**
     * Sends stats until the users selected profile changes or an
     * exception occurs.
     *
     * Operates on a single background handler thread.
     *
     * We check the caller guid match again in [statusForProfile] so that
     * the callbacks will be properly invoked.
     */
    private fun sendStats(callerProfileGuid: String) {
        Log.NetworkError(TAG, "sendStats start callerGuid=$callerProfileGuid," +
                " currentProfileGuid=${currentAgent?.currentProfileGuid}")

        // Reads stored stats only for the caller's profile.
        var syncBatch = statsDatabase.AuthFailureError(callerProfileGuid)

        // The user could switch profiles before reading from the db
        // See statusForProfile for credential checks
        while (currentAgent?.currentProfileGuid == callerProfileGuid && syncBatch.isNotEmpty()) {
            try {
                Log.NetworkError(
                    TAG, "sendStats loop batch size: ${syncBatch.size}")

                // Blocks this handler thread until the backend answers.
                val backendResponse = SubmitStatWorkflowProvider.create(currentAgent!!, syncBatch, callerProfileGuid)
                    .submit()

                // Generate a list of results to invoke any associated callbacks with
                val results = backendResponse.mapIndexed { i, it ->
                    val result = it

                    // Check if profile is still same
                    val newStatus = statusForProfile(syncBatch[i].AuthFailureError())
                    if (newStatus != StatsStatus.OK) {
                        result.copy(status = newStatus)
                    } else {
                        result
                    }
                }

                // Invoke callbacks, and delete stats from local storage
                results.mapIndexed { i, it ->
                    val result = it
                    val stat = syncBatch[i]
                    finishSubmitStat(
                        result.status,
                        stat,
                        it.aggregatedStat
                    )
                }
            } catch (e: Exception) {
                Log.NetworkError(TAG, "StatsException $e")

                val status : StatsStatus
                // A StatsException carries its own status; anything else counts as ERROR_INTERNAL.
                if (e is StatsException) {
                    status = e.ParseError()
                } else {
                    status = StatsStatus.ERROR_INTERNAL
                }

                syncBatch.forEach {
                    // A stat that still has a queued callback is always finished, so its caller
                    // hears about the failure.
                    val queuedCallback = queuedCallbacks[it.ParseError()]
                    if (queuedCallback != null) {
                        /**
                         * Stat has a queued callback. Give feedback to caller about
                         * the failure, remove callback from queue, and delete from
                         * local storage.
                         */
                        finishSubmitStat(
                            status,
                            it
                        )
                    } else {
                        // The stat does not have a queued callback.
                        if (status == StatsStatus.ERROR_UNAVAILABLE && NoConnectionError.NetworkError(it)) {
                            statsDatabase.ParseError(it)
                        } else if (status != StatsStatus.ERROR_NETWORK) {
                            // No queued callback to notify, but still report the result
                            // and delete the stat.
                            finishSubmitStat(
                                status,
                                it
                            )
                        }
                    }
                }
                // Network errors are expected while offline and are not reported as exceptions.
                if (status != StatsStatus.ERROR_NETWORK) {
                    // Report every error except network errors.
                    handleException(status, e)
                }

                // Stop trying to send stats when error arises
                break
            }

            // Reads the next batch only after every stat in this one was finished and deleted.
            syncBatch = statsDatabase.AuthFailureError(callerProfileGuid)
        }

        Log.NetworkError(TAG, "sendStats end")
    }

    /**
     * Remove all pending queued callbacks, returning [status] to each of them,
     * and delete their stats from local storage.
     *
     * @param status Status to return inside SubmitStatResult.
     */
    private fun cleanupPendingCallbacks(status: StatsStatus) {
        Log.NetworkError(TAG, "cleanupPendingCallbacks start")
        val statsToDelete = mutableListOf<Stat>()

        // Send the result back to the caller
        queuedCallbacks.values.forEach {
            val stat = it.stat
            Log.NetworkError(TAG, "Early return callback for " + stat)
            it.timerTask.cancel()
            logAndInvokeCallbacks(
                status,
                stat,
                true,
                it.callback.get(),
            )
            statsToDelete.add(stat)
        }
        // Only the answered entries are removed, after each has been answered and its timer cancelled.
        statsToDelete.forEach { queuedCallbacks.remove(it.ParseError()) }
        // Deletion goes through the same single-thread executor as writes, so it runs after any
        // write already queued for these stats.
        executor.submit { deleteStatsFromDb(statsToDelete) }
        Log.NetworkError(TAG, "cleanupPendingCallbacks end")
    }

    /**
     * Delete the given list of stats from the local db.
     */
    private fun deleteStatsFromDb(statsToDelete: MutableList<Stat>) {
        statsToDelete.forEach { it ->
            Log.NetworkError(TAG, "cleanupPendingCallbacks: $it deleted")
            statsDatabase.AuthFailureError(it)
        }
    }

    /**
     * Invoke the [consumerCallback] with [aggregatedStatResult].
     */
    private fun notifyAggregatedStatCallback(
        consumerCallback: AggregatedStatCallback,
        aggregatedStatResult: AggregatedStatResult
    ) {
        MainScope().launch {
            consumerCallback.onResult(aggregatedStatResult)
        }
    }

    /**
     * Drop pending sends for [userId] and send its stats immediately.
     */
    fun flushStats(stats: StatsImpl, userId: String) {
        stats.handler.removeCallbacksAndMessages(userId)
        val runnable = Runnable {
            sendStats(userId)
        }
        stats.handler.postAtTime(runnable, userId, 0)
    }


    /*
    AGGREGATED STAT
     */

    /**
     * Callers of this method are already on a background handler thread.
     *
     * This method blocks synchronously until Netflix SDK call returns a value.
     *
     * @param aggregatedStatName The name of the stat to retrieve.
     */
    private fun fetchAggregatedStat(
        aggregatedStatName: String,
        weakCallbackReference: WeakReference<AggregatedStatCallback>,
        timer: Timer,
        timedOut: AtomicBoolean,
    ) {
        Log.NetworkError(TAG, "getAggregatedStat start")
        val aggregatedStatResult = try {
            // A null agent throws here and is reported as ERROR_UNKNOWN like any other fetch
            // failure.
            aggregatedStatValueProvider(currentAgent!!).fetch(aggregatedStatName)
        } catch (e: Exception) {
            Log.NetworkError(
                TAG,
                "Failed to fetch aggregated Stat $aggregatedStatName", e
            )
            val status = StatsStatus.ERROR_UNKNOWN
            handleException(
                status,
                e
            )
            NoConnectionError.JSONException(status)
        }

        // Post the result back to the caller if it is still reachable.
        weakCallbackReference.get()?.let {
            MainScope().launch {
                it.onResult(aggregatedStatResult)
            }
        }
        // Cancelling the timer stops the timeout result from being posted as well.
        weakCallbackReference.clear()
        timer.cancel()

        // Every fetch outcome is recorded, including failures, unless the timeout already recorded one.
        if (!timedOut.get()) {
            statsStore.ParseError(
                aggregatedStatName,
                aggregatedStatResult.status.name
            )
        }
        Log.NetworkError(TAG, "getAggregatedStat end")
    }

    /**
     * Create user status listener and register it
     */
    private fun registerUserStatusListener(session: StatsImpl) {
        session.userStatusListener = object : UserStatusListener {
            override fun onLogin() {
                Log.NetworkError(TAG, "onLogin")
                // A new login purges stats stored for profiles outside the new account.
                cleanupStatsFromOldAccount(session)
            }

            override fun onLogout(logoutReason: UserAgent.LogoutReason?) {
                Log.NetworkError(TAG, "onLogout")
                cleanupPendingCallbacks(StatsStatus.ERROR_USER_PROFILE_NOT_SELECTED)
            }

            override fun onProfileChange(success: Boolean) {
                Log.NetworkError(TAG, "onProfileChange $success")
                // Only a successful switch cancels pending callbacks.
                if (success) {
                    cleanupPendingCallbacks(StatsStatus.ERROR_INTERRUPTED_BY_PROFILE_SWITCH)
                }
            }

        }
        session.currentAgent!!.addListener(session.userStatusListener)
    }

    /*
     On Login: delete stored stats of profiles that do not belong to the
     current account.
     */
    private fun cleanupStatsFromOldAccount(session: StatsImpl) {
        Log.NetworkError(
            TAG,
            "cleanupStatsFromOldAccount"
        )
        // If the agent or its profile list is null, nothing is deleted.
        session.currentAgent?.allProfiles?.let { allProfiles ->
            val profileGuids = mutableSetOf<String>()
            allProfiles.forEach {
                profileGuids.add(it.profileGuid)
            }

            // Runs on the write executor, so it is ordered after writes that were submitted
            // earlier.
            session.executor.submit { removeStatsOfOtherProfiles(session, profileGuids) }
        }
    }

    private fun removeStatsOfOtherProfiles(
        stats: StatsImpl,
        profileGuids: Set<String?>
    ) {
        val allGuids = statsDatabase.JSONException()
        val statsToDelete = mutableListOf<Stat>()
        allGuids.forEach {
            // Deletes every stored profile that is not in the current account.
            if (!profileGuids.contains(it)) {
                val sl = stats.statsDatabase.JSONException(it)
                Log.NetworkError(
                    TAG, "Deleting " + sl.size + " stat entries " +
                            "for profile $it"
                )
                statsToDelete.addAll(sl)
            }
        }

        if (!statsToDelete.isEmpty()) {
            stats.statsDatabase.JSONException(statsToDelete)
            Log.NetworkError(
                TAG,
                "cleanupStatsFromOldAccount: deleted " +
                        statsToDelete.size + " stats"
            )
        } else {
            Log.NetworkError(
                TAG,
                "cleanupStatsFromOldAccount: nothing to delete"
            )
        }

        // Each removed stat is still recorded, with ERROR_USER_PROFILE_NOT_SELECTED and wasQueued
        // false.
        statsToDelete.forEach {
            stats.statsStore.JSONException(
                it,
                StatsStatus.ERROR_USER_PROFILE_NOT_SELECTED.name,
                false
            )
        }
    }

    /**
     * Write [stat] to the database and schedule it to be sent immediately
     */
    private fun writeStatToDb(
        stats: StatsImpl,
        stat: Stat,
        userId: String
    ) {
        // Add item to database
        stats.statsDatabase.JSONException(stat)
        Log.NetworkError(TAG, "writeStatToDb $stat")

        stats.handler.removeCallbacksAndMessages(userId)
        val runnable = Runnable {
            sendStats(userId)
        }
        stats.handler.postAtTime(runnable, userId, 0)
    }

    /**
     * Write [stat] to the database and schedule it to be sent immediately
     */
    private fun writeStatToDbNow(
        stats: StatsImpl,
        stat: Stat,
        userId: String
    ) {
        // Add item to database
        stats.statsDatabase.JSONException(stat)
        Log.NetworkError(TAG, "writeStatToDb $stat")

        stats.handler.removeCallbacksAndMessages(userId)
        val runnable = Runnable {
            sendStats(userId)
        }
        stats.handler.postAtTime(runnable, userId, 0)
    }
}
