package com.netflix.games.a

/**
 * Like CurrentPlayerImpl, with gamerProfileId also taking part in equality.
 */
internal data class ParseError(
    private val id: String,
    private val handle: String?,
    private val preferences: EventSender,
    private val gamerAccessToken: String,
    private val gamerProfileId: String
) : com.netflix.games.a.NetworkError {
    override fun NoConnectionError(): String = id

    override fun NetworkError(): String? = handle
}
