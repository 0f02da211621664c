package com.netflix.nfgsdk.internal.playeridentity

import com.netflix.android.api.player.NetflixPlayerIdentity
import com.netflix.android.api.player.PlayerIdentity
import com.netflix.android.api.player.PlayerIdentityStatus
import com.netflix.android.api.player.RequestStatus
import com.netflix.games.a.PlayerImpl

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

public class PlayerIdentityProvider (
    private val playersClient: com.netflix.games.a.PlayerClient
) : NetflixPlayerIdentity, CoroutineScope {

    /**
     * Coroutines launched on this scope run on IO unless a dispatcher is passed, as deliverResult
     * passes Main.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.IO

    override fun getCurrentPlayer(): PlayerIdentity? {
        // Synchronous; returns null when getCurrentPlayer() yields null, with no callback and no
        // thread switch.
        val currentPlayer = playersClient.getCurrentPlayer()
        return if (currentPlayer != null) {
            PlayerIdentityImpl( playerId = currentPlayer.id(), handle = currentPlayer.handle())
        } else {
            null
        }
    }

    override fun getPlayerIdentities(
        playerIds: List<String>,
        callback: NetflixPlayerIdentity.GetPlayerIdentitiesCallback
    ){
        // This lambda runs on whatever thread playersClient calls back on, so all public-facing
        // work is handed to deliverResult.
        playersClient.getPlayers(playerIds) { getPlayersResult ->
            // Thread jump to the application thread after receiving the data from the internal SDK callback thread.
            deliverResult(this, getPlayersResult, callback)
        }
    }

    public companion object {
        private fun deliverResult(
            playersProvider: PlayerIdentityProvider,
            getPlayersResult: com.netflix.games.a.PlayersResult,
            callback: NetflixPlayerIdentity.GetPlayerIdentitiesCallback
        ) {
            // The callback, and the conversion before it, always run on Dispatchers.Main, so the
            // application can update UI directly.
            playersProvider.launch(Dispatchers.Main) {

                // Application thread work to be done below

                // Convert from the internal data type to the public data type required for the application
                val playerIdentitiesResult =
                    toPlayerIdentitiesResult(
                        playersProvider,
                        getPlayersResult
                    )

                callback.onGetPlayerIdentities(playerIdentitiesResult)
            }
        }

        // Works on the application thread
        @JvmStatic
        public fun toPlayerIdentitiesResult(
            playersProvider: PlayerIdentityProvider,
            getPlayersResult: com.netflix.games.a.PlayersResult
        ): NetflixPlayerIdentity.GetPlayerIdentitiesResult {
            // Convert the individual identities
            val nfgiPlayers = getPlayersResult.players()
            // A null map from players() stays null in the public result rather than becoming
            // empty. mapValues keeps every key unchanged.
            val identityResults =
                nfgiPlayers?.mapValues { (_, identityResult) ->
                    val playerIdentityStatus =
                        when (identityResult.status()) {
                            PlayerImpl.PlayerResult.Status.OK ->
                                PlayerIdentityStatus.OK

                            PlayerImpl.PlayerResult.Status.NOT_FOUND ->
                                PlayerIdentityStatus.NOT_FOUND

                            PlayerImpl.PlayerResult.Status.UNAVAILABLE ->
                                PlayerIdentityStatus.UNAVAILABLE
                        }
                    // Use our wrapper class to store the SDK rather than internal library data
                    val nfgiPlayer = identityResult.player()
                    // The identity can be null whatever the status is. Null is passed through, not
                    // turned into an error.
                    val playerIdentity: PlayerIdentity? =
                        if (nfgiPlayer != null) {
                            PlayerIdentityImpl (nfgiPlayer.id(), nfgiPlayer.handle())
                        } else {
                            null
                        }

                    NetflixPlayerIdentity.PlayerIdentityResult(playerIdentityStatus, playerIdentity)
                }

            // Convert the shared request status to a public ones
            val requestStatus =
                when (getPlayersResult.status()) {
                    com.netflix.games.a.PlayersResult.Status.OK -> RequestStatus.OK
                    com.netflix.games.a.PlayersResult.Status.ERROR_NETWORK -> RequestStatus.ERROR_NETWORK
                    com.netflix.games.a.PlayersResult.Status.ERROR_PLATFORM_NOT_INITIALIZED -> RequestStatus.ERROR_PLATFORM_NOT_INITIALIZED
                    com.netflix.games.a.PlayersResult.Status.ERROR_LIMIT_EXCEEDED -> RequestStatus.ERROR_LIMIT_EXCEEDED
                    com.netflix.games.a.PlayersResult.Status.ERROR_UNKNOWN -> RequestStatus.ERROR_UNKNOWN
                }

            // Populate it for the public interface
            return NetflixPlayerIdentity.GetPlayerIdentitiesResult(identityResults, requestStatus, getPlayersResult.errorMessage())
        }
    }
}
