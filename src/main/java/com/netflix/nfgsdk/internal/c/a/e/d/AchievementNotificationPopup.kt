package com.netflix.nfgsdk.internal.c.a.e.d

import android.app.Activity
import android.content.Context
import android.view.View
import com.netflix.games.achievements.uiInfra.api.models.Achievement
import com.netflix.mediaclient.ui.common.NetflixPopupWindow

/**
 * Popup whose content view and lifecycle are delegated to presenter, which is built once per
 * window from the same context.
 */
class AchievementNotificationPopup(context: Context) : NetflixPopupWindow(context) {
    private val presenter = AchievementNotificationPresenter(ClipFrameLayout(context))

    suspend fun showAchievements(
        activity: Activity,
        achievementsList: List<Achievement>,
        achievementClickCallback: (List<String>) -> Unit,
        triggeredPopupCallback: (List<String>) -> Unit
    ) {
        // The window is shown before the achievements and both callbacks are handed to
        // presenter.
        show(activity, View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
        presenter.showAchievements(achievementsList, achievementClickCallback, triggeredPopupCallback)
    }

    /**
     * Runs presenter.clearViews() on every dismiss, after the base window has closed.
     */
    override fun dismiss() {
        super.dismiss()
        presenter.clearViews()
    }

    override var marginX: Int = 0

    override fun updateContentView(context: Context) {
        // The content view is built only once and reused on later updates.
        if (contentView == null) {
            contentView = presenter.getView()
        }
    }
}
