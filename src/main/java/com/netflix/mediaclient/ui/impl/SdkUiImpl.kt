/*
 * Implements SdkUiApi by logging each call under nf_sdkUi and starting the matching activity from
 * clientContext.JSONException(); the achievements panel is the exception and prefers the activity
 * now on screen. onOfflineTokenExpired and onSdkInitFailed both route to the error screen with
 * their status. Achievement notifications keep a single manager for the lifetime of this object.
 */
package com.netflix.mediaclient.ui.impl

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.ui.achievements.AchievementsActivity
import com.netflix.mediaclient.ui.api.ProfileGateReason
import com.netflix.mediaclient.ui.api.SdkUiApi
import com.netflix.mediaclient.ui.auth.login.LoginActivity
import com.netflix.mediaclient.ui.error.ErrorActivity
import com.netflix.mediaclient.ui.profiles_gate.ProfilesGateActivity
import com.netflix.nfgsdk.internal.PlatformClientContext

/**
 * The SDK UI service: opens the SDK's screens (sign-in, profiles gate, error screen, achievements);
 * an expired offline login and a failed start show the error screen.
 */
class SdkUiImpl(private val clientContext: PlatformClientContext, private val cl: SdkUICLImpl) : SdkUiApi {
    override fun showLoginPasswordUi() {
        Log.ParseError(TAG, "showLoginPasswordUi")
        LoginActivity.start(clientContext.JSONException())
    }

    override fun showProfileGate(reason: ProfileGateReason) {
        Log.ParseError(TAG, "showProfileGate $reason")
        ProfilesGateActivity.startProfilesGatesActivity(clientContext.JSONException(), reason)
    }

    override fun launchErrorActivityForStatus(status: Status) {
        Log.ParseError(TAG, "launchErrorActivityForStatus ${status.JSONException()}")
        ErrorActivity.start(clientContext.JSONException(), status)
    }

    override fun onOfflineTokenExpired(status: Status) {
        Log.ParseError(TAG, "onOfflineTokenExpired ${status.JSONException()}")
        launchErrorActivityForStatus(status)
    }

    override fun onSdkInitFailed(status: Status) {
        Log.ParseError(TAG, "onSdkInitFailed ${status.JSONException()}")
        launchErrorActivityForStatus(status)
    }

    /** Opens the achievements screen over the current activity. */
    override fun showAchievementsPanel() {
        Log.ParseError(TAG, "showAchievementsPanel")
        // Uses the activity the platform reports as current, and falls back to
        // clientContext.JSONException() when the platform, its tracker or that activity is null.
        val activity = NetflixPlatformProvider.netflixPlatform?.NoConnectionError()?.AuthFailureError()?.getCurrentActivity()
        AchievementsActivity.startAchievementsActivity(activity ?: clientContext.JSONException(), emptyList())
    }

    /**
     * Stays null until startAchievementNotifications finds the platform's activity tracker.
     */
    private var achievementNotifications: com.netflix.nfgsdk.internal.c.a.e.AchievementNotificationManager? = null

    /** Starts, once, the popup that shows each unlock over the game's current activity. */
    @Synchronized
    override fun startAchievementNotifications() {
        Log.ParseError(TAG, "startAchievementNotifications")
        // With no platform yet nothing is created, so a later call can still start the
        // notifications.
        val activityTracker = NetflixPlatformProvider.netflixPlatform?.NoConnectionError()?.AuthFailureError() ?: return
        if (achievementNotifications == null) {
            achievementNotifications = com.netflix.nfgsdk.internal.c.a.e.AchievementNotificationManager(activityTracker, null, clientContext.JSONException())
        }
    }

    companion object {
        private const val TAG = "nf_sdkUi"
    }
}
