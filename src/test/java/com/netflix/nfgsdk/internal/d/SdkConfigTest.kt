/*
 * Starts the platform with the GameServer's Android SDK config setting two flags to true, and
 * checks that both values read from the SsoAgent are then true.
 */
package com.netflix.nfgsdk.internal.d

import com.netflix.NGP.Poinpy.HostExample
import com.netflix.mediaclient.service.InitResult
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.TestClientContext
import com.netflix.mediaclient.service.runUntil
import com.netflix.mediaclient.service.user.UserAgentImpl
import gameserver.GameServer
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SdkConfigTest {
    private val server = GameServer.start(0)

    @After
    fun stop() {
        server.stop()
        // Cleared so no server address outlives this test's server.
        System.clearProperty(GameServer.URL_PROPERTY)
        HostExample.newProcess()
    }

    @Test
    fun thePlatformStartReadsTheSdkConfig() {
        server.androidSdkConfig["isSsoDisabled"] = true
        server.androidSdkConfig["isSharedLogoutDisabled"] = true
        val result = InitResult()
        NetflixPlatformProvider.createNetflixPlatform(TestClientContext()).registerCallback(result)
        // Polls until the InitResult registered with the new platform has received a result.
        runUntil { result.results.isNotEmpty() }

        // single() requires exactly one result; it is cast to UserAgentImpl to reach the SsoAgent.
        val sso = (result.results.single() as UserAgentImpl).a_()
            .NetworkError(com.netflix.mediaclient.service.e.SsoAgent::class.java) as com.netflix.mediaclient.service.e.SsoAgent
        assertTrue(sso.valueOf())
        assertTrue(sso.Request())
    }
}
