package com.netflix.mediaclient.ui.game

import android.app.Activity
import android.view.Gravity
import android.view.ViewGroup
import android.widget.PopupWindow
import com.netflix.android.api.events.NetflixSdkEventHandler
import com.netflix.nfgsdk.databinding.GamesMenuLayout

/**
 * The access button: the games_menu_layout binding in a popup over the game's activity, showing the
 * current profile; a tap opens the menu. The game is told through the event manager when it comes
 * (SDK UI visible) and when it goes (hidden).
 */
class GamesMenuPopupWindow private constructor(val activity: Activity, events: NetflixSdkEventHandler) : PopupWindow(activity) {
    val binding: GamesMenuLayout = GamesMenuLayout.inflate(activity.layoutInflater)

    init {
        contentView = binding.root
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        setBackgroundDrawable(null)
        binding.root.setOnClickListener { MenuActivity.start(activity) }
        setOnDismissListener {
            if (current === this) current = null
            events.onNetflixUiHidden()
        }
    }

    companion object {
        private var current: GamesMenuPopupWindow? = null

        /** The button shown now, or null. */
        @JvmStatic
        fun current(): GamesMenuPopupWindow? = current

        /**
         * Shows the button on [activity] with the profile's name, unless it shows there already (it
         * leaves another activity).
         */
        @JvmStatic
        fun show(activity: Activity, events: NetflixSdkEventHandler, profileName: String?) {
            if (current?.activity === activity) return
            hide()
            current = GamesMenuPopupWindow(activity, events).apply {
                profileName?.let { binding.messageHeader.text = it }
                showAtLocation(activity.window.decorView, Gravity.TOP or Gravity.END, 0, 0)
            }
            events.onNetflixUiVisible()
        }

        @JvmStatic
        fun hide() {
            current?.dismiss()
        }

        /** At logout the button goes with the user; the game shows it again for the next one. */
        @JvmStatic
        fun reset() = hide()
    }
}
