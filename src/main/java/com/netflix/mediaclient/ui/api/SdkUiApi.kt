package com.netflix.mediaclient.ui.api

import com.netflix.mediaclient.android.app.Status

/**
 * The SDK's screens, as the platform and the features open them. The client context hands it out.
 */
interface SdkUiApi {
    fun showLoginPasswordUi()
    fun showProfileGate(reason: ProfileGateReason)
    fun launchErrorActivityForStatus(status: Status)
    fun onOfflineTokenExpired(status: Status)
    fun onSdkInitFailed(status: Status)
    fun showAchievementsPanel()
    fun startAchievementNotifications()
}
