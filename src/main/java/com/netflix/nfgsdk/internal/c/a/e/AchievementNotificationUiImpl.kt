/*
 * Shows achievement popups for an activity held by weak reference and reports shown and clicked
 * events to the listener. show keeps the popup and activity reference in fields that dismiss also
 * clears, so dismiss can close a popup while show is still running. A delayed repository call on
 * the achievements runs on the IO dispatcher alongside the popup and is awaited before show
 * returns.
 */
package com.netflix.nfgsdk.internal.c.a.e

import android.app.Activity
import com.netflix.games.achievements.uiInfra.api.models.Achievement
import com.netflix.mediaclient.ui.achievements.AchievementsActivity
import com.netflix.mediaclient.util.l10n.JSONException
import com.netflix.nfgsdk.internal.c.a.a.AchievementNotificationCL
import com.netflix.nfgsdk.internal.c.a.e.d.AchievementNotificationPopup
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlin.coroutines.coroutineContext

class AchievementNotificationUiImpl(
  private val achievementNotificationCL: AchievementNotificationCL
) : com.netflix.nfgsdk.internal.c.a.a.AchievementNotificationUi {

  private var popup: AchievementNotificationPopup? = null
  private var activityRef: WeakReference<Activity>? = null

  /**
   * Works only while activityRef still holds a live activity; once show or dismiss clears it,
   * clicks do nothing.
   */
  private val openAchievementsCallback: (List<String>) -> Unit = { achievementNames ->
    activityRef?.get()?.let { activity ->
      achievementNotificationCL.onNotificationClicked(achievementNames)
      AchievementsActivity.startAchievementsActivity(activity, achievementNames)
    }
  }

  private val notificationCallback: (List<String>) -> Unit = { achievementNames ->
    achievementNotificationCL.onNotificationShown(achievementNames)
  }

  override suspend fun show(
    reference: WeakReference<Activity>,
    achievements: List<Achievement>,
    callback: suspend () -> Unit
  ) {
    if (achievements.isEmpty()) {
      return
    }

    activityRef = reference

    reference.get()?.let { activity ->
      val window = AchievementNotificationPopup(JSONException.NetworkError(activity))
      popup = window
      // The scope inherits the caller's job, so cancelling show also cancels this call, which
      // waits 300 ms first.
      val markRead = CoroutineScope(coroutineContext + Dispatchers.IO).async {
        delay(POPUP_QUERY_DELAY)
        com.netflix.games.achievements.uiInfra.b.AchievementsRepoFactory.create()
          .NoConnectionError(achievements.map { it.JSONException() })
      }
      window.showAchievements(
        activity,
        achievements,
        openAchievementsCallback,
        notificationCallback
      )
      markRead.await()
      // With a single achievement, callback is never invoked.
      if (achievements.size > 1) {
        callback()
      }
    }
    // Also runs when the activity was already collected, clearing any popup left by an earlier
    // call.
    popup?.dismiss()
    popup = null
    activityRef = null
  }

  override fun dismiss() {
    popup?.dismiss()
    popup = null
    activityRef = null
  }

  companion object {
    private const val POPUP_QUERY_DELAY = 300L
  }
}
