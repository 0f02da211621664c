package com.netflix.nfgsdk.internal.c.a.e.d

import android.app.Activity
import android.content.Context
import android.view.View
import com.netflix.games.achievements.uiInfra.api.models.Achievement
import com.netflix.mediaclient.ui.common.NetflixPopupWindow

/**
 * Popup whose content view and lifecycle are delegated to networkError, which is built once per
 * window from the same context.
 */
class ParseError(context: Context) : NetflixPopupWindow(context) {
    private val networkError = NetworkError(NoConnectionError(context))

    suspend fun NoConnectionError(
        activity: Activity,
        achievementsList: List<Achievement>,
        onSuccess: (List<String>) -> Unit,
        onFailure: (List<String>) -> Unit
    ) {
        // The window is shown before the achievements and both callbacks are handed to
        // networkError.
        show(activity, 2)
        networkError.ParseError(achievementsList, onSuccess, onFailure)
    }

    /**
     * Runs networkError.NoConnectionError() on every dismiss, after the base window has closed.
     */
    override fun dismiss() {
        super.dismiss()
        networkError.NoConnectionError()
    }

    override var marginX: Int = 0

    override fun updateContentView(context: Context) {
        // The content view is built only once and reused on later updates.
        if (contentView == null) {
            contentView = networkError.JSONException() as View
        }
    }
}
