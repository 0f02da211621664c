/*
 * Shared fixtures for the platform tests. TestClientContext gives the platform an application
 * context, a fixed creation time and id, a Gson instance and an SdkUiApi. That SdkUiApi appends a
 * short tag to shown for each UI request, so tests can assert which screen was asked for.
 * InitResult appends whatever the platform reports to one list. runUntil polls a condition while
 * pumping the main looper, so callbacks posted there reach the test.
 */
package com.netflix.mediaclient.service

import android.content.Context
import android.os.Looper
import com.google.gson.Gson
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.api.ProfileGateReason
import com.netflix.mediaclient.ui.api.SdkUiApi
import com.netflix.nfgsdk.internal.PlatformClientContext
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The client context the game gives the platform, with screens that record what is asked of them. */
class TestClientContext : PlatformClientContext {
    val shown = mutableListOf<String>()
    private val ui = object : SdkUiApi {
        override fun showLoginPasswordUi() { shown += "login" }
        override fun showProfileGate(reason: ProfileGateReason) { shown += "profileGate:$reason" }
        override fun launchErrorActivityForStatus(status: Status) { shown += "error:${status.JSONException()}" }
        override fun onOfflineTokenExpired(status: Status) { shown += "offlineTokenExpired" }
        override fun onSdkInitFailed(status: Status) { shown += "initFailed" }
        override fun showAchievementsPanel() { shown += "achievements" }
        override fun startAchievementNotifications() { shown += "notifications" }
    }

    override fun createdAt() = 0L
    override fun uniqueId() = "test-install"
    override fun JSONException(): Context = RuntimeEnvironment.getApplication()
    override fun packageName(): String = JSONException().packageName
    override fun gson() = Gson()
    override fun values(): SdkUiApi = ui
}

/** Records the platform's result. */
class InitResult : NetflixPlatformListener {
    val results = mutableListOf<Any?>()
    /**
     * A null user agent is kept as a string, so an empty list can only mean that no result has
     * arrived yet.
     */
    override fun onInitialized(userAgent: UserAgent?) { results += userAgent ?: "no user agent" }
    override fun onInitializationFailed(status: Status) { results += status }
}

/** Runs the main looper until the condition holds; agents start on background threads. */
fun runUntil(condition: () -> Boolean) {
    // Gives up after 10 seconds with an IllegalStateException "timed out" instead of hanging the
    // test run.
    val deadline = System.currentTimeMillis() + 10_000
    while (!condition()) {
        check(System.currentTimeMillis() < deadline) { "timed out" }
        // Idling runs work posted to the main looper; the short sleep lets other threads progress
        // between checks.
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(5)
    }
    // One more idle after the condition holds, so anything posted alongside the awaited result has
    // run before the test asserts.
    shadowOf(Looper.getMainLooper()).idle()
}
