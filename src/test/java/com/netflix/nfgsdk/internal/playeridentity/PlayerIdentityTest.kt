/*
 * Checks that the SDK's player identity component reports no current player when no profile is
 * selected, and that it resolves player ids through the game server, giving each id its own
 * status. Each test signs in with signedInSdk, which blocks on the main looper until sign-in
 * finishes. tearDown stops the server and calls HostExample.newProcess after every test.
 */
package com.netflix.nfgsdk.internal.playeridentity

import com.netflix.NGP.Poinpy.HostExample
import com.netflix.android.api.player.PlayerIdentityStatus
import com.netflix.android.api.player.RequestStatus
import com.netflix.nfgsdk.internal.userAgent
import gameserver.GameServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PlayerIdentityTest {
    /**
     * JUnit builds a new instance for each test, so each test starts its own server.
     */
    private val server = GameServer.start(0)

    @After
    fun tearDown() {
        server.stop()
        HostExample.newProcess()
    }

    @Test
    fun withNoProfileSelectedThereIsNoCurrentPlayer() {
        val sdk = signedInSdk("ace@example.com", select = null)
        assertNull(sdk.netflixPlayerIdentity!!.getCurrentPlayer())
    }

    @Test
    fun playersAreLookedUpByIdAtTheServer() {
        signedInSdk("bee@example.com")
        // Bee's ucid is read before the second sign-in replaces the current profile.
        val bee = userAgent().currentProfile!!.ucid!!
        setHandle("Bee")
        // Another player signs in on this device.
        val sdk = signedInSdk("ace@example.com")
        val ace = userAgent().currentProfile!!.ucid!!

        // One request mixes an id with a handle, an id without one and an unknown id; the overall
        // status stays OK although two entries are not.
        val result = sdk.netflixPlayerIdentity!!.lookUp(listOf(bee, ace, "nobody"))
        assertEquals(RequestStatus.OK, result.status)
        val identities = result.identities!!
        assertEquals(PlayerIdentityStatus.OK, identities[bee]!!.status)
        assertEquals("Bee", identities[bee]!!.playerIdentity!!.handle)
        // A player with no handle has no public identity yet.
        assertEquals(PlayerIdentityStatus.UNAVAILABLE, identities[ace]!!.status)
        assertEquals(PlayerIdentityStatus.NOT_FOUND, identities["nobody"]!!.status)
    }

    @Test
    fun aLookupTheServerCannotAnswerIsANetworkError() {
        val sdk = signedInSdk("ace@example.com")
        // Set only after sign-in, so that signing in still succeeds.
        server.unavailable = true
        val result = sdk.netflixPlayerIdentity!!.lookUp(listOf("somebody"))
        assertEquals(RequestStatus.ERROR_NETWORK, result.status)
        // A failed lookup gives no per-id map at all.
        assertNull(result.identities)
    }
}
