/*
 * Holds the current player's id, handle, preferences and access token; only id and handle are
 * reachable through Player.
 */
package com.netflix.games.a

internal data class CurrentPlayerImpl(
    private val id: String,
    private val handle: String?,
    private val preferences: PreferencesImpl,
    private val gamerAccessToken: String
) : com.netflix.games.a.Player {
    override fun id(): String = id

    override fun handle(): String? = handle
}
