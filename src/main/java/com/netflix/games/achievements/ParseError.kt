/*
 * Wires achievement data and UI state to the signed-in profile. JSONException(userAgent) stores
 * the UserAgent and prepares the database and repository. It then refreshes at once when a
 * logged-in user has a current profile; otherwise it registers a user-status listener that waits
 * for login. Each refresh sets uiModel from achievementDb.NoConnectionError(), and the first time
 * that is true toEnable starts notifications, adds listeners and sends stored events. Login,
 * profile-change and reconnect callbacks rerun the refresh on IO coroutines, so userAgent,
 * toEnableRunning and lastNetworkCheck are shared between those callbacks and the init path.
 */
package com.netflix.games.achievements

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.ConnectivityManager.NetworkCallback
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.SystemClock
import com.netflix.games.achievements.db.AchievementEntry
import com.netflix.games.achievements.uiInfra.api.models.AchievementCount
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserStatusListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * The private constructor takes the logger so that one instance is shared by the repository, the
 * helpers and the cleanup path. The public constructor supplies a new
 * DefaultAchievementEventLogger.
 */
class AchievementUiAgent private constructor(
    private val context: Context,
    private val achievementCl: com.netflix.games.achievements.e.DefaultAchievementEventLogger
) : com.netflix.games.achievements.uiInfra.api.AchievementsDataSource {

    constructor(context: Context) : this(context, com.netflix.games.achievements.e.DefaultAchievementEventLogger())

    /**
     * Non-null once setupNetworkListener has registered a callback; setupNetworkListener checks
     * this field so that a second call registers nothing.
     */
    private var networkCallback: NetworkCallback? = null
    private var activityListener: com.netflix.mediaclient.android.app.AppVisibility.ActivityAvailabilityListener? =
        null
    /**
     * Null until JSONException(userAgent) runs, so data-source calls made before init pass a null
     * userAgent to the helpers.
     */
    private var userAgent: UserAgent? = null
    private var userStatusListener: UserStatusListener? = null
    /**
     * Set by toEnable and checked by refreshAndCheckToEnable, so later refreshes only update
     * availability instead of repeating the enable steps.
     */
    private var toEnableRunning = false
    private val achievementDb = com.netflix.games.achievements.db.AchievementDbManager(context)
    private val statsRepo: com.netflix.games.achievements.d.JSONException =
        com.netflix.games.achievements.d.AchievementRepository(
            achievementCl as com.netflix.games.achievements.e.AchievementEventLogger
        )
    /**
     * Baseline for the reconnect throttle in onAvailable. It is reset when the callback is
     * registered and after each refresh the callback launches.
     */
    private var lastNetworkCheck = SystemClock.elapsedRealtime()
    private val uiModel = com.netflix.games.achievements.uiInfra.api.models.NetworkAvailability()

    /**
     * Exposes the same database instance this agent refreshes and cleans up, so callers work on
     * shared state rather than a second manager.
     */
    fun NetworkError(): com.netflix.games.achievements.db.AchievementDbManager = achievementDb

    fun JSONException(): com.netflix.games.achievements.d.JSONException = statsRepo

    /**
     * Order matters here. userAgent must be stored before any refresh or listener reads it, and
     * the database and repository calls come before refreshAndCheckToEnable queries them. If no
     * user is logged in or no profile is selected, only the status listener is added, and the
     * refresh waits for onLogin.
     */
    suspend fun JSONException(userAgent: UserAgent) {
        this.userAgent = userAgent
        achievementDb.ParseError()
        statsRepo.JSONException(userAgent.ParseError())
        if (userAgent.isUserLoggedIn && userAgent.currentProfileGuid != null) {
            refreshAndCheckToEnable(userAgent)
        } else {
            registerForUserStateChanges(userAgent)
        }
        Log.NetworkError(TAG, "doInit done, areAchievementsPresent: " + uiModel.isAvailable())
    }

    /**
     * Each data-source call builds a new helper from the current fields. The helper therefore sees
     * whatever userAgent is set at call time, including null before init.
     */
    override suspend fun ParseError(events: List<String?>) {
        com.netflix.games.achievements.a.ParseError.NoConnectionError(
            com.netflix.games.achievements.a.ParseError(
                context,
                userAgent,
                achievementDb,
                statsRepo,
                achievementCl as com.netflix.games.achievements.e.AchievementEventLogger
            ),
            events
        )
    }

    override fun ParseError(): Flow<List<AchievementEntry?>?> {
        return com.netflix.games.achievements.a.ParseError(
            context,
            userAgent,
            achievementDb,
            statsRepo,
            achievementCl as com.netflix.games.achievements.e.AchievementEventLogger
        ).ParseError()
    }

    override suspend fun AuthFailureError(): List<AchievementEntry?>? {
        return com.netflix.games.achievements.a.ParseError(
            context,
            userAgent,
            achievementDb,
            statsRepo,
            achievementCl as com.netflix.games.achievements.e.AchievementEventLogger
        ).NetworkError()
    }

    /**
     * The filtered and count flows go through FetchAction, which is built without the logger,
     * unlike the com.netflix.games.achievements.a.ParseError paths above.
     */
    override fun AuthFailureError(eventIgnoreFilter: com.netflix.games.achievements.uiInfra.api.AchievementFilter): Flow<List<AchievementEntry?>?> {
        return com.netflix.games.achievements.a.FetchAction(
            context, userAgent,
            achievementDb, statsRepo
        )
            .ParseError(eventIgnoreFilter)
    }

    override fun achievementCounts(): Flow<AchievementCount?> {
        return com.netflix.games.achievements.a.FetchAction(
            context,
            userAgent,
            achievementDb,
            statsRepo
        ).NoConnectionError()
    }

    /**
     * True only after a refresh has marked uiModel available.
     */
    fun NoConnectionError(): Boolean = uiModel.isAvailable()

    // check for achievements
    // check to enable feature
    private suspend fun refreshAndCheckToEnable(userAgent: UserAgent) {
        // If the database already reports true, uiModel is marked available before the send call.
        // The check after that call sets availability again from the result, so it can still end
        // up false.
        if (achievementDb.NoConnectionError()) {
            uiModel.markAvailable()
        }
        Log.NetworkError(
            TAG,
            "refreshAndCheckToEnable: trySendEventsInBackground  profile: " + userAgent.currentProfileGuid + " "
        )
        // Receives the current profile GUID, which may be null, together with the same database,
        // repository and logger the other helpers use.
        com.netflix.games.achievements.a.JSONException.ParseError_3.NoConnectionError(
            userAgent.currentProfileGuid,
            context,
            achievementDb,
            statsRepo,
            achievementCl as com.netflix.games.achievements.e.AchievementEventLogger
        )
        val enabled = achievementDb.NoConnectionError()
        uiModel.setAvailable(enabled)
        // Because of the flag, a refresh from login, profile change or reconnect after the first
        // enable only updates uiModel.
        if (enabled && !toEnableRunning) {
            toEnable(userAgent)
        }
    }

    /**
     * Sets the flag before any other step, so refreshAndCheckToEnable skips toEnable once it has
     * begun. The steps run in this order: notifications, the user listener (a no-op if init
     * already added it), the GamesServices achievements call, the network listener, then stored
     * events for the current profile.
     */
    private suspend fun toEnable(userAgent: UserAgent) {
        toEnableRunning = true
        setupUiNotificationService()
        registerForUserStateChanges(userAgent)
        com.netflix.games.GamesServices.getInstance(context).achievements()
        setupNetworkListener(context, userAgent)
        loadAndSendStats(
            userAgent.currentProfileGuid,
            achievementCl as com.netflix.games.achievements.e.AchievementEventLogger,
            achievementDb
        )
        Log.NetworkError("nf_achievementUiAgent", "toEnable done, areAchievementsPresent: " + uiModel.isAvailable())
    }

    private fun registerForUserStateChanges(userAgent: UserAgent) {
        // At most one status listener is added per instance; later calls only log.
        if (userStatusListener == null) {
            Log.NetworkError(
                TAG,
                "registerForUserStateChanges loggedIn?:" + userAgent.isUserLoggedIn
            )
            val us: UserStatusListener = object : UserStatusListener {
                override fun onLogin() {
                    Log.NetworkError(
                        TAG,
                        "onLogin - initAfterProfileSelection userStatusListener"
                    )
                    // Cleanup and refresh run in sequence within one coroutine, so the refresh
                    // queries the database after entries for removed profiles have been deleted.
                    CoroutineScope(Dispatchers.IO).launch {
                        cleanupAchievementsFromOldAccount(userAgent)
                        refreshAndCheckToEnable(userAgent)
                    }
                }

                // Logout only logs. Entries for profiles no longer on the account are removed by
                // the cleanup on the next login.
                override fun onLogout(reason: UserAgent.LogoutReason) {
                    Log.NetworkError(TAG, "onLogout userStatusListener ")
                }

                // A failed profile change does nothing.
                override fun onProfileChange(success: Boolean) {
                    if (success) {
                        Log.NetworkError(TAG, "onProfileChange userStatusListener ")
                        // The profile-change refresh runs only when uiModel.isUnknownOrAvailable() is
                        // true. Otherwise it is just logged.
                        if (uiModel.isUnknownOrAvailable()) {
                            // check to enable
                            CoroutineScope(Dispatchers.IO).launch {
                                refreshAndCheckToEnable(userAgent)
                                // After the refresh, stored events for the new current profile go
                                // to the logger. This happens even when toEnable was skipped
                                // because it had already run.
                                loadAndSendStats(
                                    userAgent.currentProfileGuid,
                                    achievementCl as com.netflix.games.achievements.e.AchievementEventLogger,
                                    achievementDb
                                )
                            }
                        } else {
                            Log.NetworkError(
                                TAG,
                                "skipping refresh onProfileChange, " + uiModel.isAvailable()
                            )
                        }
                    }
                }
            }
            userAgent.addListener(us)
            userStatusListener = us
        } else {
            Log.NetworkError(TAG, "userAgent state listener already registered, ignore.")
        }
    }

    /**
     * Compares profile GUIDs stored in the database with the account's current profiles. For
     * example, account profiles {A, B} and database profiles [A, C] select only C's entries. Those
     * entries are passed to achievementCl and then deleted in one batch call. A null allProfiles
     * returns before anything is read or deleted.
     */
    private suspend fun cleanupAchievementsFromOldAccount(userAgent: UserAgent) {
        Log.NetworkError(TAG, "cleanupAchievementsFromOldAccount")
        // A hash set makes each contains check in the loop constant time.
        val profileIds = userAgent.allProfiles?.mapTo(LinkedHashSet()) { it.profileGuid } ?: return

        val dbProfiles = achievementDb.NetworkError()

        val deletedEvents = mutableListOf<AchievementEntry>()
        dbProfiles.forEach {
            if (profileIds.contains(it).not()) {
                val entries = achievementDb.JSONException(it)
                Log.NetworkError(TAG, "Deleting ${entries.size} stat entries for profile $it")
                achievementCl.ParseError(entries)
                deletedEvents.addAll(entries)
            }
        }
        // The batch delete is skipped when nothing was collected. That covers every stored profile
        // still being on the account, and removed profiles that had no entries.
        if (deletedEvents.isEmpty()) {
            Log.NetworkError(TAG, "cleanupAchievementsFromOldAccount: nothing to delete")
        } else {
            achievementDb.AuthFailureError(deletedEvents)
            Log.NetworkError(TAG, "cleanupAchievementsFromOldAccount: deleted ${deletedEvents.size} stats")
        }
    }

    /**
     * The early return keeps repeated enables from registering a second callback.
     */
    private fun setupNetworkListener(context: Context, userAgent: UserAgent) {
        if (networkCallback != null) {
            return
        }
        Log.NetworkError(
            TAG,
            "setupNetworkListener loggedIn: ${userAgent.isUserLoggedIn}, areAchievementsPresent: ${uiModel.isAvailable()}"
        )
        networkCallback = object : NetworkCallback() {
            override fun onAvailable(network: Network) {
                Log.NetworkError(TAG, "network onAvailable")
                val now = SystemClock.elapsedRealtime()
                val diff = now - lastNetworkCheck
                // Refreshes on reconnect only while a profile is selected, and only if
                // uiModel.isUnknown() is true or more than REFRESH_THRESHOLD_MS has
                // passed. For example, with the last check at 100000, onAvailable at 115000 gives
                // a diff of 15000 and is skipped; at 125000 the diff is 25000 and it refreshes.
                if (userAgent.currentProfileGuid != null && (uiModel.isUnknown() || diff > REFRESH_THRESHOLD_MS)) {
                    CoroutineScope(Dispatchers.IO).launch {
                        Log.NetworkError(TAG, "onAvailable: $diff, sendEventsInBackground")
                        refreshAndCheckToEnable(userAgent)
                    }
                    // The baseline moves only when a refresh is launched. Skipped callbacks
                    // therefore do not push the next allowed refresh further away.
                    lastNetworkCheck = now
                }
            }
        }
        // Resetting the baseline at registration means the onAvailable delivered for an
        // already-connected network does not force a refresh. The exception is when
        // uiModel.isUnknown() holds.
        lastNetworkCheck = SystemClock.elapsedRealtime()
        // With several transport types the request matches networks on either Wi-Fi or cellular,
        // and each must have internet capability.
        val networkRequest = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            .build()
        val cm = context.getSystemService(ConnectivityManager::class.java) as ConnectivityManager
        cm.registerNetworkCallback(
            networkRequest,
            networkCallback!!
        )
    }

    /**
     * Does nothing without a current profile. Otherwise it passes the entries
     * achievementDb.JSONException returns for that profile to the logger.
     */
    private suspend fun loadAndSendStats(
        currentProfileGuid: String?,
        cl: com.netflix.games.achievements.e.AchievementEventLogger,
        achievementDb: com.netflix.games.achievements.db.AchievementDbManager
    ) {
        if (currentProfileGuid != null) {
            val events = achievementDb.JSONException(currentProfileGuid)
            cl.ParseError(events)
        }
    }

    /****
     *
     *
     * Deal with notification UI service - this is tied to an activity
     */ // By the time this service is initialized, we may not have an Activity - if that is
    // the case, listen for initialization.
    private fun setupUiNotificationService() {
        // If the platform or the object returned by AuthFailureError() is null, no notifications
        // start and no listener is added.
        val netflixPlatform = NetflixPlatformProvider.netflixPlatform
        val activity = netflixPlatform?.NoConnectionError()?.AuthFailureError()
        if (activity != null) {
            Log.NetworkError(TAG, "setupUiNotificationService: activity: " + activity.getCurrentActivity())
            if (activity.getCurrentActivity() != null) {
                // activity already available
                userAgent?.NoConnectionError()?.values()?.startAchievementNotifications()
            } else {
                Log.NetworkError(TAG, "setupNotificationWithActivityListener")
                val listener = com.netflix.mediaclient.android.app.AppVisibility.ActivityAvailabilityListener {
                    onActivityAvailable(it)
                }
                // The listener is kept so onActivityAvailable can pass the same instance to
                // removeActivityAvailabilityListener when removing it.
                activityListener = listener
                activity.addActivityAvailabilityListener(listener)
            }
        }
    }

    /**
     * Notifications start only when the userAgent chain yields a non-null object. The listener is
     * then removed on an IO coroutine. If the chain is null, nothing happens and the listener
     * stays registered for a later activity.
     */
    private fun onActivityAvailable(activity: Activity) {
        userAgent?.NoConnectionError()?.values()?.run {
            Log.NetworkError(TAG, "setupNotificationByActivityListener: startAchievementNotifications")
            startAchievementNotifications()
            CoroutineScope(Dispatchers.IO).launch {
                Log.NetworkError(TAG, "removing activity listener")
                NetflixPlatformProvider.netflixPlatform
                    ?.NoConnectionError()
                    ?.AuthFailureError()
                    ?.removeActivityAvailabilityListener(activityListener)
            }
        }
    }

    companion object {
        private const val TAG = "nf_achievementUiAgent"
        /**
         * Minimum gap in elapsedRealtime milliseconds between reconnect-triggered refreshes; the
         * gap is not required while uiModel reports unknown.
         */
        private const val REFRESH_THRESHOLD_MS = 20000
    }
}
