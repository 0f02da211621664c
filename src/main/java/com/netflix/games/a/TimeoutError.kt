package com.netflix.games.a

import com.netflix.games.NetworkError as Outcome

/**
 * Loads players by id ([ParseError]).
 */
internal interface TimeoutError {
    /**
     * Taking a Set means each distinct id is requested only once.
     */
    suspend fun ParseError(ids: Set<ServerError>): Outcome<NoConnectionError, NetworkError>

    /**
     * Only Network carries a status code and optional message.
     */
    sealed interface NetworkError {
        data class Network(val statusCode: Int, val message: String?) : NetworkError
        data class JSONException(val throwable: Throwable) : NetworkError
        data object Timeout : NetworkError
        data object Offline : NetworkError
    }
}
