/*
 * Implements the achievement service as a coroutine scope on the IO dispatcher, and does nothing
 * useful until the platform callback hands over a user agent and two feature dependencies. Those
 * three nullable fields are the shared state. Each unlock or list request copies them into locals
 * and fails with ERROR_PLATFORM_NOT_INITIALIZED if any is null. Otherwise it builds an
 * UnlockAction or FetchAction over them and brackets the work with start and end events on the
 * event logger. In debug builds, broadcast receivers can also trigger unlocks and the panel from
 * outside the app.
 */
package com.netflix.games.achievements

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import com.netflix.cl.model.game.NotificationSource
import com.netflix.games.achievements.a.FetchAction
import com.netflix.games.achievements.a.UnlockAction
import com.netflix.games.achievements.d.JSONException as AchievementStore
import com.netflix.games.achievements.db.AchievementDbManager as AchievementDao
import com.netflix.games.achievements.e.AchievementEventLogger as AchievementClient
import com.netflix.games.b.GamesLogger as ErrorLogger
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.GameFeaturesAgent
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.NetflixPlatformListener
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.DebugConfig
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The primary constructor is private so that callers go through the secondary one, which fixes the
 * dispatcher, tag and event logger.
 */
class AchievementServiceImpl private constructor(
    private val context: Context,
    private val netflixPlatform: NetflixPlatform,
    val logger: ErrorLogger,
    override val coroutineContext: CoroutineContext,
    val tag: String,
    private val achievementClient: AchievementClient
) : AchievementService, CoroutineScope {

    /**
     * Uses Dispatchers.IO as the scope context and a DefaultAchievementEventLogger as the event
     * sink.
     */
    constructor(context: Context, netflixPlatform: NetflixPlatform, logger: ErrorLogger) : this(
        context = context,
        netflixPlatform = netflixPlatform,
        logger = logger,
        coroutineContext = Dispatchers.IO,
        tag = "nf_achievementServiceImpl",
        achievementClient = com.netflix.games.achievements.e.DefaultAchievementEventLogger()
    )

    /**
     * Stays null until onInitialized runs; every request checks it together with dao and store.
     */
    private var userAgent: UserAgent? = null
    private var dao: AchievementDao? = null
    private var store: AchievementStore? = null

    init {
        Log.NetworkError(tag, "init ")
        // The callback can fire after construction, so requests made before then find null fields
        // and report the platform as not initialized.
        netflixPlatform.registerCallback(object : NetflixPlatformListener {
            override fun onInitialized(userAgent: UserAgent) {
                Log.NetworkError(tag, "NetflixPlatformListener onInitialized")
                this@AchievementServiceImpl.userAgent = userAgent
                val gameFeaturesAgent =
                    netflixPlatform.NoConnectionError().JSONException("Game Features Agent") as GameFeaturesAgent
                val featureDependencies = gameFeaturesAgent.sendPriority()
                dao = featureDependencies.NetworkError()
                store = featureDependencies.JSONException()

                // Runs only after dao and store are assigned, so a debug broadcast cannot arrive
                // before the dependencies exist.
                registerHeadlessReceivers()

                Log.NetworkError(tag, "ready for game")
            }

            // Only logs; the fields stay null, so every later request fails with
            // ERROR_PLATFORM_NOT_INITIALIZED.
            override fun onInitializationFailed(status: Status) {
                Log.JSONException(
                    tag,
                    "NetflixPlatformListener onInitializationFailed $status"
                )
            }
        })
    }

    override suspend fun unlockAchievementNow(achievementName: String): UnlockAchievementResult {
        achievementClient.achievementUnlockStart(achievementName)
        // Copying into locals lets the null check smart-cast them, and keeps one consistent set
        // for the whole call.
        val userAgent = this.userAgent
        val dao = this.dao
        val store = this.store
        // Computed from the context on every call; it is passed to the action and decides whether
        // a notification is shown.
        val headless = Request.ResourceLocationType.AuthFailureError.JSONException(context)

        return if (userAgent == null || dao == null || store == null) {
            // Reports the end with an unlock count of 0 and success false, because no database was
            // available to count entries.
            achievementClient.achievementUnlockEnd(
                AchievementStatus.ERROR_PLATFORM_NOT_INITIALIZED,
                achievementName,
                0,
                false
            )
            // The failure carries an achievement value built from the name alone.
            UnlockAchievementResult.Failure(
                AchievementStatus.ERROR_PLATFORM_NOT_INITIALIZED,
                UnlockAction.ParseError.NetworkError(achievementName)
            )
        } else {
            val action =
                UnlockAction(
                    context = context,
                    userAgent = userAgent,
                    databaseManager = dao,
                    achievementNetwork = store
                )

            val result = action.NoConnectionError(achievementName, headless)
            // The profile guid may be null, and in that case the logged count is 0.
            recordUnlock(achievementName, userAgent.currentProfileGuid, dao, result.status, headless)
            result
        }
    }

    override suspend fun getAchievements(): AchievementsResult {
        achievementClient.listAchievementsStart()
        val userAgent = this.userAgent
        val dao = this.dao
        val store = this.store
        val headless = Request.ResourceLocationType.AuthFailureError.JSONException(context)

        return if (userAgent == null || dao == null || store == null) {
            achievementClient.listAchievementsEnd(AchievementStatus.ERROR_PLATFORM_NOT_INITIALIZED, emptyList(), false)
            AchievementsResult.Failure(AchievementStatus.ERROR_PLATFORM_NOT_INITIALIZED)
        } else {
            val action = FetchAction(
                context = context,
                userAgent = userAgent,
                database = dao,
                achievementNetwork = store
            )

            val result = action.getAchievements(headless)
            // The success flag is true only when the status is OK; the list reported is whatever
            // the action returned.
            achievementClient.listAchievementsEnd(result.status, result.achievements, result.status == AchievementStatus.OK)
            result
        }
    }

    override suspend fun showAchievementTray() {
        achievementClient.showAchievementsPanelStart()
        val userAgent = this.userAgent
        // Safe calls make this a silent no-op before initialization, although the start event has
        // already been logged.
        userAgent?.NoConnectionError()?.values()?.showAchievementsPanel()
    }

    private suspend fun recordUnlock(
        achievementName: String,
        userGuid: String?,
        dao: AchievementDao,
        status: AchievementStatus,
        headless: Boolean
    ) {
        // Counts stored entries after the action has run, so the end event reflects the database
        // state after the unlock attempt.
        val unlockCount = countEntries(achievementName, userGuid, dao)
        achievementClient.achievementUnlockEnd(status, achievementName, unlockCount, status == AchievementStatus.OK)
        // Notifications are only shown for successful unlocks outside headless mode
        if (status == AchievementStatus.OK && !headless) {
            achievementClient.showAchievementNotification(NotificationSource.sdk, listOf(achievementName))
        }
    }

    private suspend fun countEntries(
        achievementName: String,
        userGuid: String?,
        dao: AchievementDao
    ): Int {
        // The number of stored entries of this profile with that name; 0 without a profile guid.
        if (userGuid == null) return 0
        // Queries with a one-element name list for this profile; the count is the size of the
        // returned list, for example 1 if one entry comes back.
        val achievementEntities =
            dao.AuthFailureError(userGuid, listOf(achievementName))
        return achievementEntities.size
    }

    // Debug-only receivers that let unlocks and the panel be triggered by broadcast
    private fun registerHeadlessReceivers() {
        // Non-debug builds return here and never register any receiver.
        if (!DebugConfig.DEBUG) return

        Log.AuthFailureError(tag, "Registering headless achievement receiver")
        val headlessFilter = IntentFilter(ACTION_HEADLESS_UNLOCK)
        val headlessPanelFilter = IntentFilter(ACTION_HEADLESS_SHOW_PANEL)
        // One receiver serves both filters and tells the two apart by the intent action.
        val receiver = HeadlessReceiver()

        // From API 33 the flag overload is used with RECEIVER_EXPORTED, so broadcasts from other
        // apps are delivered.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(
                receiver,
                headlessFilter,
                Context.RECEIVER_EXPORTED
            )
            context.registerReceiver(
                receiver,
                headlessPanelFilter,
                Context.RECEIVER_EXPORTED
            )
        } else {
            // The older overload gets a null permission, so no sender permission is required, and
            // a null scheduler, so onReceive runs on the main thread.
            context.registerReceiver(
                receiver,
                headlessFilter,
                null,
                null
            )
            context.registerReceiver(
                receiver,
                headlessPanelFilter,
                null,
                null
            )
        }
    }

    /**
     * Declared inner so it can call the service's suspend methods and use its tag.
     */
    inner class HeadlessReceiver: BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                ACTION_HEADLESS_UNLOCK -> {
                    // The !! throws if the broadcast carries no "name" extra.
                    val name = intent.getStringExtra(EXTRA_ACHIEVEMENT_NAME)!!
                    // onReceive cannot suspend, so each broadcast launches on a fresh IO scope
                    // that is separate from this service's own scope.
                    CoroutineScope(Dispatchers.IO).launch {
                        Log.NetworkError(tag, "debug: trying to unlock $name")
                        val achievementResult = unlockAchievementNow(name)
                        Log.NetworkError(
                            tag,
                            "debug: unlock result ${achievementResult.status}, ${achievementResult.achievement}"
                        )
                    }
                }
                ACTION_HEADLESS_SHOW_PANEL -> {
                    CoroutineScope(Dispatchers.IO).launch {
                        Log.NetworkError(tag, "debug: tying to show Achievement Panel")
                        showAchievementTray()
                    }
                }
            }
        }
    }

    /**
     * The receivers match only these exact action strings, and the unlock intent must carry the
     * name under the "name" key.
     */
    companion object {
        private const val ACTION_HEADLESS_UNLOCK = "com.netflixgames.HEADLESS_UNLOCK"
        private const val ACTION_HEADLESS_SHOW_PANEL = "com.netflixgames.HEADLESS_SHOW_PANEL"
        private const val EXTRA_ACHIEVEMENT_NAME = "name"
    }
}
