/*
 * Same as CurrentPlayerImpl plus a gamer profile id; only id and handle are reachable through
 * Player.
 */
package com.netflix.games.a

internal data class LegacyCurrentPlayerImpl(
    private val id: String,
    private val handle: String?,
    private val preferences: PreferencesImpl,
    private val gamerAccessToken: String,
    private val gamerProfileId: String
) : com.netflix.games.a.Player {
    override fun id(): String = id

    override fun handle(): String? = handle
}
