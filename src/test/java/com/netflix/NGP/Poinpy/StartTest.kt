package com.netflix.NGP.Poinpy

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class StartTest {
    /**
     * The host loads the wrapper; Init() and a call reach the SDK through NetflixGames, which has
     * the app's context. Until the SDK core is built, both end where NetflixSdkProvider can't load
     * it, and the wrapper logs that.
     */
    @Test
    fun initAndCallReachTheSdk() {
        val events = mutableListOf<Map<String, String>>()
        HostExample.start(listOf("NetflixCheckUserAuth")) { _, map -> events += map }
        val sdkMissing = ShadowLog.getLogsForTag("NetflixSDK")
            .count { it.msg == "Message:can't find com.netflix.nfgsdk.sdkimpl.NetflixGameSdk" }
        assertEquals(2, sdkMissing)
        assertEquals(emptyList<Map<String, String>>(), events)
    }
}
