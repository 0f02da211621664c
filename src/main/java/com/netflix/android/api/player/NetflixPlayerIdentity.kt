package com.netflix.android.api.player

/**
 * This is an interface for accessing player identity information and methods for getting
 * information for other players
 */
interface NetflixPlayerIdentity {
    /**
     * Get the [PlayerIdentity] of the current player
     *
     * @return Current [PlayerIdentity], or null when no profile is selected
     */
    fun getCurrentPlayer(): PlayerIdentity?

    /**
     * @deprecated Replace with getCurrentPlayer().
     */
    @Deprecated(
        message = "Replace with getCurrentPlayer().",
        replaceWith = ReplaceWith("getCurrentPlayer()"),
        level = DeprecationLevel.WARNING
    )
    /**
     * The default body delegates, so implementers only supply getCurrentPlayer and both calls give
     * the same result.
     */
    fun currentPlayer(): PlayerIdentity? = getCurrentPlayer()


    /**
     * Requests the identities of the given players. Game developer can inspect the
     * [PlayerIdentityStatus] of each result.
     *
     * @param playerIds List of playerIds that should be retrieved
     * @param callback Callback receiving the [GetPlayerIdentitiesResult]
     */
    fun getPlayerIdentities(playerIds: List<String>, callback: NetflixPlayerIdentity.GetPlayerIdentitiesCallback)

    /**
     * Check the overall status first. Identities and description are nullable, so a result may
     * carry no map at all. Inside the map, each PlayerIdentityResult has its own status, and its
     * playerIdentity may be null.
     */
    interface GetPlayerIdentitiesCallback {
        /**
         * Event callback delivered by [getPlayerIdentities] API.
         * Game should handle discrete results from each status.
         *
         * @param result The request status, a description and the
         * Map<String, [PlayerIdentityResult]> of identities
         */
        fun onGetPlayerIdentities(
            result: GetPlayerIdentitiesResult
        )
    }

    /**
     * The player identity data structure returned for use by
     * [NetflixPlayerIdentity.getPlayerIdentities] callback
     * [GetPlayerIdentitiesCallback.onGetPlayerIdentities]
     *
     * @property status - The status of the request
     * @property identities - A Map of all the identities requested
     * @property description - A description of the result
     */
    data class GetPlayerIdentitiesResult(
        @JvmField val identities: Map<String, PlayerIdentityResult>?,
        @JvmField val status: RequestStatus,
        @JvmField val description: String?
    ) {
    }

    /**
     * The player identity data structure for use by [NetflixPlayerIdentity.getPlayerIdentities]
     * callback contained in the [GetPlayerIdentitiesResult]
     *
     * @property status - The status of this identity
     * @property playerIdentity - The [PlayerIdentity] of a specific player
     */
    data class PlayerIdentityResult(
        @JvmField val status: PlayerIdentityStatus,
        @JvmField val playerIdentity: PlayerIdentity? = null
    ) {
    }
}
