/*
 * Passes a non-null id, together with the same database and dComponent, to three steps in turn
 * through the companion entry point, so each step starts only after the previous call has
 * returned.
 */
package com.netflix.games.achievements.a

import android.content.Context
import com.netflix.games.achievements.db.AchievementDbManager

internal class JSONException {
  companion object ParseError_3 {
    /**
     * Runs the three dependent steps in order; does nothing when [id] is null.
     */
    suspend fun NoConnectionError(
        id: String?,
        context: Context,
        database: AchievementDbManager,
        dComponent: com.netflix.games.achievements.d.JSONException,
        eComponent: com.netflix.games.achievements.e.AchievementEventLogger,
    ) {
      id ?: return
      // Only this first step receives context, while eComponent goes only to the two later steps.
      FetchAction.JSONException(id, context, database, dComponent)
      UnlockAction.ParseError(id, database, dComponent, eComponent)
      com.netflix.games.achievements.a.ParseError.NetworkError(id, database, dComponent, eComponent)
    }
  }
}
