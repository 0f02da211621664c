package com.netflix.mediaclient.ui.common

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.PopupWindow

/**
 * A popup of the SDK shown over the game's activity, across its width at the top, [marginX] in from
 * its side. Subclasses give its content view.
 */
abstract class NetflixPopupWindow(context: Context) : PopupWindow(context) {
    abstract var marginX: Int

    /** Sets the content view when it has none. */
    abstract fun updateContentView(context: Context)

    /**
     * Shows the popup on [activity]'s window; [systemUiVisibility] keeps the game's system bars as
     * they are (for example hidden) while it shows.
     */
    fun show(activity: Activity, systemUiVisibility: Int) {
        updateContentView(activity)
        contentView.systemUiVisibility = systemUiVisibility
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        setBackgroundDrawable(null)
        showAtLocation(activity.window.decorView, Gravity.TOP or Gravity.START, marginX, 0)
    }
}
