package com.netflix.mediaclient.ui

import android.app.Activity

/**
 * Knows which SDK screen was started last.
 */
object NetflixActivityStateManager {
    enum class NetflixActivityName { IdentityActivity, ProfilesGateActivity, AchievementsActivity, LoginActivity, MenuActivity, ErrorActivity }

    /** The SDK screen started last, or null when the last started activity was the game's. */
    @Volatile
    var current: NetflixActivityName? = null
        private set

    fun onAnyActivityStart(activity: Activity) {
        current = (activity as? SdkBaseActivity)?.netflixActivityName
    }
}
