package com.netflix.nfgsdk.internal.playeridentity

import com.netflix.NGP.Poinpy.HostExample
import com.netflix.android.api.player.NetflixPlayerIdentity
import com.netflix.android.api.player.PlayerIdentityStatus
import com.netflix.android.api.player.RequestStatus
import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.game.GetCurrentPlayerIdentity
import com.netflix.games.a.values
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.runUntil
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
    private val server = GameServer.start(0)

    @After
    fun tearDown() {
        server.stop()
        HostExample.newProcess()
    }

    /** NetflixPlayerIdentity over the player client, built by its factory from the platform's agents. */
    private fun playerIdentity() = PlayerIdentityProvider(
        values.AuthFailureError(
            userAgent(),
            NetflixPlatformProvider.netflixPlatform!!.NoConnectionError().NetworkError(com.netflix.nfgsdk.internal.i.NetworkError::class.java)!!,
            com.netflix.msl.client.valueOf(),
            com.netflix.games.JSONException(),
        )
    )

    private fun lookUp(ids: List<String>): NetflixPlayerIdentity.GetPlayerIdentitiesResult {
        var result: NetflixPlayerIdentity.GetPlayerIdentitiesResult? = null
        playerIdentity().getPlayerIdentities(ids, object : NetflixPlayerIdentity.GetPlayerIdentitiesCallback {
            override fun onGetPlayerIdentities(answer: NetflixPlayerIdentity.GetPlayerIdentitiesResult) { result = answer }
        })
        runUntil { result != null }
        return result!!
    }

    @Test
    fun theCurrentPlayerIsTheSelectedProfileWithItsHandle() {
        signedInSdk("ace@example.com")
        setHandle("Ace")

        val player = playerIdentity().getCurrentPlayer()!!
        assertEquals(userAgent().currentProfile!!.ucid, player.playerId)
        assertEquals("Ace", player.handle)
        assertEquals(player.playerId, (Logger.events.last() as GetCurrentPlayerIdentity).identity?.playerId)
    }

    @Test
    fun withNoProfileSelectedThereIsNoCurrentPlayer() {
        signedInSdk("ace@example.com", select = null)
        assertNull(playerIdentity().getCurrentPlayer())
    }

    @Test
    fun playersAreLookedUpByIdAtTheServer() {
        signedInSdk("bee@example.com")
        val bee = userAgent().currentProfile!!.ucid!!
        setHandle("Bee")
        // Another player signs in on this device.
        signedInSdk("ace@example.com")
        val ace = userAgent().currentProfile!!.ucid!!

        val result = lookUp(listOf(bee, ace, "nobody"))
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
        signedInSdk("ace@example.com")
        server.unavailable = true
        val result = lookUp(listOf("somebody"))
        assertEquals(RequestStatus.ERROR_NETWORK, result.status)
        assertNull(result.identities)
    }
}
