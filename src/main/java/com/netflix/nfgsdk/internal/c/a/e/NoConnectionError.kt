package com.netflix.nfgsdk.internal.c.a.e

import android.app.Activity
import com.netflix.games.achievements.uiInfra.api.models.Achievement
import com.netflix.mediaclient.ui.achievements.AchievementsActivity
import com.netflix.mediaclient.util.l10n.JSONException
import com.netflix.nfgsdk.internal.c.a.a.NetworkError
import com.netflix.nfgsdk.internal.c.a.e.d.ParseError
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlin.coroutines.coroutineContext

class NoConnectionError(
  private val achievementNotificationCL: NetworkError
) : com.netflix.nfgsdk.internal.c.a.a.NoConnectionError {

  private var popup: ParseError? = null
  private var activityRef: WeakReference<Activity>? = null

  /**
   * Does nothing once the activity has been collected.
   */
  private val openAchievementsCallback: (List<String>) -> Unit = { achievementNames ->
    activityRef?.get()?.let { activity ->
      achievementNotificationCL.NoConnectionError(achievementNames)
      AchievementsActivity.startAchievementsActivity(activity, achievementNames)
    }
  }

  private val notificationCallback: (List<String>) -> Unit = { achievementNames ->
    achievementNotificationCL.NetworkError(achievementNames)
  }

  override suspend fun JSONException(
    reference: WeakReference<Activity>,
    achievements: List<Achievement>,
    callback: suspend () -> Unit
  ) {
    // Empty input returns before touching the stored popup or activity.
    if (achievements.isEmpty()) {
      return
    }

    activityRef = reference

    reference.get()?.let { activity ->
      val window = ParseError(JSONException.NetworkError(activity))
      popup = window
      // Runs on IO in the caller's context, so it is cancelled with the caller; it starts 300 ms
      // later, while the popup shows.
      val flow = CoroutineScope(coroutineContext + Dispatchers.IO).async {
        delay(POPUP_QUERY_DELAY)
        com.netflix.games.achievements.uiInfra.b.AchievementsRepoFactory.create()
          .NoConnectionError(achievements.map { it.JSONException() })
      }
      window.NoConnectionError(
        activity,
        achievements,
        openAchievementsCallback,
        notificationCallback
      )
      // Waits for the query, so the callback and dismissal come only after it finishes.
      flow.await()
      if (achievements.size > 1) {
        callback()
      }
    }
    // Runs even when the activity was already collected, clearing any stale popup and reference.
    popup?.dismiss()
    popup = null
    activityRef = null
  }

  override fun JSONException() {
    popup?.dismiss()
    popup = null
    activityRef = null
  }

  companion object {
    private const val POPUP_QUERY_DELAY = 300L
  }
}
