package com.netflix.games.a

/**
 * Only id and handle are exposed, but data-class equality also compares preferences and the token.
 */
internal data class AuthFailureError(
    private val id: String,
    private val handle: String?,
    private val preferences: EventSender,
    private val gamerAccessToken: String
) : com.netflix.games.a.NetworkError {
    override fun NoConnectionError(): String = id

    override fun NetworkError(): String? = handle
}
