/*
 * Signs in against a GameServer through a platform built from the same agents the SDK uses,
 * checking the status code each password sign-in yields. startUserAgent starts the agents and
 * returns the user agent delivered to onInitialized. signIn calls loginUser and pumps the main
 * looper until onLoginComplete has fired. The test tries a wrong password and then the right one.
 * It repeats the right one after setting the server unavailable, so the only change between the
 * last two sign-ins is the server's answer.
 */
package com.netflix.mediaclient.service.d

import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.InitResult
import com.netflix.mediaclient.service.NetflixPlatformImpl
import com.netflix.mediaclient.service.TestClientContext
import com.netflix.mediaclient.service.deviceauth.DeviceAuthAgent
import com.netflix.mediaclient.service.runUntil
import com.netflix.mediaclient.service.user.LoginParams
import com.netflix.mediaclient.service.user.UserAgentCallback
import com.netflix.mediaclient.service.user.UserAgentImpl
import gameserver.GameServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NetworkAgentTest {
    /** The user agent of a platform started with the SDK's agents, as NetflixPlatformProvider does. */
    private fun startUserAgent(): UserAgentImpl {
        val ctx = TestClientContext()
        val logging = com.netflix.mediaclient.service.logging.LoggingAgent(ctx)
        // UserAgentImpl gets four dependency names, so the platform holds it back until the agents
        // it depends on have started, as PlatformStartTest checks for Step agents.
        val agents = listOf(
            NetworkAgent(ctx), com.netflix.mediaclient.service.msl.MslAgent(ctx), DeviceAuthAgent(ctx),
            logging, com.netflix.mediaclient.service.e.SsoAgent(ctx), UserAgentImpl(ctx, listOf("msl", "deviceauth", "logging", "sso")),
        )
        val result = InitResult()
        // The logging agent is passed again as the error batch, which the platform starts if any
        // agent fails.
        NetflixPlatformImpl(ctx, agents, listOf(logging)).apply { registerCallback(result); initialize() }
        runUntil { result.results.isNotEmpty() }
        // single() and the cast fail the test if more than one result arrived, or if the result
        // was a failure Status rather than a user agent.
        return result.results.single() as UserAgentImpl
    }

    /** Signs in with the password and returns the status the sign-in came to. */
    private fun UserAgentImpl.signIn(password: String): Status {
        val done = mutableListOf<Status>()
        loginUser(LoginParams("player@example.com", password), object : UserAgentCallback {
            override fun onLoginComplete(status: Status, accountOwnerGuid: String?) { done += status }
        })
        runUntil { done.isNotEmpty() }
        // single() also catches a callback that fires more than once for one sign-in.
        return done.single()
    }

    @Test
    fun aPasswordSignInGoesThroughTheNetworkAgentToTheServer() {
        val server = GameServer.start(0)
        try {
            val userAgent = startUserAgent()
            assertEquals(StatusCode.USER_SIGNIN_FAILURE_INCORRECT_PASSWORD, userAgent.signIn("wrong").JSONException())
            assertEquals(StatusCode.OK, userAgent.signIn("secret").JSONException())
            // After the correct password, this server's account has exactly one profile.
            assertEquals(1, userAgent.allProfiles!!.size)

            // A GraphQL error instead of an answer: the sign-in has no result to read.
            server.unavailable = true
            // The same correct password now yields USER_SIGNIN_FAILURE_DEFAULT, not OK, so this
            // failure comes from the server's answer, not from the credentials.
            assertEquals(StatusCode.USER_SIGNIN_FAILURE_DEFAULT, userAgent.signIn("secret").JSONException())
        } finally {
            // Stopping the server in finally keeps a failed assertion from leaving it running for
            // later tests.
            server.stop()
        }
    }
}
