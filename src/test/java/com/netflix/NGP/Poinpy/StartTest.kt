package com.netflix.NGP.Poinpy

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @After
    fun tearDown() = HostExample.newProcess()

    /**
     * The host loads the wrapper; Init() builds the SDK through NetflixGames and registers the
     * wrapper's handler, and NetflixCheckUserAuth reaches the core: a fresh install is not signed
     * in, so the sign-in flow starts (no SSO token on the device: the password screen), which
     * comes over the game: the game is told the SDK's UI is visible.
     */
    @Test
    fun initAndCheckUserAuthReachTheSdkCore() {
        val events = mutableListOf<Map<String, String>>()
        HostExample.start(listOf("NetflixCheckUserAuth")) { _, map -> events += map }
        assertEquals(listOf("showLoginPasswordUi"), ShadowLog.getLogsForTag("nf_sdkUi").map { it.msg })
        assertEquals(listOf(mapOf("id" to "netflixUiVisible")), events)
    }
}
