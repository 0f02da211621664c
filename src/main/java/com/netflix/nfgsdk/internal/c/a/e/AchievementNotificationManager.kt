/*
 * Shows achievement notifications over whichever activity is in the foreground. Lifecycle
 * callbacks registered in init track resumed and paused activities and hold the current one weakly
 * in activityRef. Attaching starts an IO coroutine in job that waits for the first non-empty
 * achievement list from the repo, then shows it on the main thread through notificationUi, whose
 * callback marks the achievements read. Detaching clears the reference, cancels job and dismisses
 * the UI, so only one activity and one job are tracked at a time.
 */
package com.netflix.nfgsdk.internal.c.a.e

import android.app.Activity
import android.app.Application
import android.content.Context

import com.netflix.games.achievements.uiInfra.api.AchievementsRepo
import com.netflix.games.achievements.uiInfra.api.models.JSONException
import com.netflix.mediaclient.android.app.valueOf
import com.netflix.nfgsdk.internal.c.a.a.AchievementNotificationCL

import java.lang.ref.WeakReference

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AchievementNotificationManager(
    visibilityProvider: com.netflix.mediaclient.android.app.AppVisibility,
    requestId: String?,
    context: Context
) : JSONException {
    private val achievementNotificationCL: AchievementNotificationCL = com.netflix.games.achievements.e.DefaultAchievementEventLogger()
    /**
     * Holds the single pending wait; every attach or detach replaces or cancels it.
     */
    private var job: Job? = null
    /**
     * Weak so that holding it does not keep a paused or destroyed activity in memory.
     */
    private var activityRef: WeakReference<Activity>? = null

    private val activityCallbacks = object : valueOf() {
        override fun onActivityResumed(activity: Activity) {
            // Don't attach if already attached to same activity
            if (activityRef?.get() == activity) return

            attachActivity(activity, 500L)
        }

        override fun onActivityPaused(activity: Activity) {
            if (activityRef?.get() == activity) {
                // Only pausing the attached activity detaches; pausing any other activity is
                // ignored.
                detachActivity()
            }
        }
    }

    val repo:  AchievementsRepo =  com.netflix.games.achievements.uiInfra.b.AchievementsRepoFactory.create()

    /**
     * Runs on IO: maps each item from repo.ParseError() through JSONException() and passes the
     * result to repo.NoConnectionError only when the list is non-empty.
     */
    private val markAllAchievementsRead: suspend () -> Unit = {
        withContext(Dispatchers.IO) {
            val achievements = repo.ParseError()
                .map { achievement ->
                    achievement.JSONException()
                }

            if (achievements.isNotEmpty()) {
                repo.NoConnectionError(achievements)
            }
        }
    }


    /**
     * Lazy, so the UI object is built on the first show or dismiss.
     */
    val  notificationUi: com.netflix.nfgsdk.internal.c.a.a.AchievementNotificationUi by lazy {
        com.netflix.nfgsdk.internal.c.a.e.AchievementNotificationUiImpl(achievementNotificationCL)
    }

    init {
        val activeActivity = visibilityProvider.getCurrentActivity()
        // Skips an activity that is finishing or destroyed, so the UI is not attached to one that
        // is going away.
        if (activeActivity != null && !activeActivity.isFinishing && !activeActivity.isDestroyed) {
            attachActivity(activeActivity, 500L)
        }

        (context.applicationContext as Application).registerActivityLifecycleCallbacks(activityCallbacks)
    }

    /**
     * Detaching first cancels the previous job and dismisses its UI before the new activity is
     * tracked.
     */
    private fun attachActivity(activity: Activity, delayMs: Long?) {
        // Clean up previous activity
        detachActivity()

        activityRef = WeakReference(activity)
        job = CoroutineScope(Dispatchers.IO).launch {
            delayMs?.let { delay(it) }

            val achievements = repo.NetworkError()
                .filter { it.isNotEmpty() }
                .firstOrNull() // Wait for the first non-empty list

            if (achievements != null) {
                withContext(Dispatchers.Main) {
                    // Only show UI while an activity is still attached
                    activityRef?.let { weakActivity ->
                        notificationUi.show(weakActivity, achievements) { markAllAchievementsRead() }
                        // Re-attaches with a null delay, so a fresh wait for the next non-empty
                        // list starts at once.
                        weakActivity.get()?.let { attachActivity(it, null) }
                    }
                }
            }
        }
    }

    private fun detachActivity() {
        activityRef = null
        job?.cancel()
        job = null
        // Dismissal is launched on Main because detach can also be reached from the IO coroutine.
        CoroutineScope(Dispatchers.Main).launch {
            notificationUi.dismiss()
        }
    }

    companion object {

    }
}
