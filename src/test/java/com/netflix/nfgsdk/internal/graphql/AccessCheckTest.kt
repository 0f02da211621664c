/*
 * Runs host example commands through eventsOf to sign in, ask for an access check and then the
 * current profile data, and checks both the log and the events sent back.
 */
package com.netflix.nfgsdk.internal.graphql

import com.netflix.NGP.Poinpy.HostExample
import com.netflix.nfgsdk.internal.eventsOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class AccessCheckTest {
    @After
    fun tearDown() = HostExample.newProcess()

    @Test
    fun aSignedInPlayersAccessCheckIsGrantedByTheServer() {
        val events = eventsOf("SignIn:player@example.com:secret", "NetflixCheckUserAuth", "NetflixGetCurrentProfileData")
        // Exactly one log message starts with requestPlayerAccess, and it reports success.
        assertEquals(listOf("requestPlayerAccess success"), ShadowLog.getLogs().map { it.msg }.filter { it.startsWith("requestPlayerAccess") })
        // The grant renewed the player's token, and the game's profile data carries the new one.
        val signedIn = events.single { it["userChanged"] == "true" }
        val current = events.last()
        assertEquals("CurrentProfileRetrieved", current["id"])
        assertEquals(signedIn["userLoginId"], current["userLoginId"])
        // The login id is the same, but the access token differs.
        assertNotEquals(signedIn["userAccessToken"], current["userAccessToken"])
    }
}
