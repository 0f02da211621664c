package com.netflix.games

/**
 * Receives the result of one request of the games API ([NetflixGames]).
 */
fun interface Callback<T> {
    fun onResult(result: GamesResult<T>)
}

/** A result of the games API: [data] on success, else [error]. */
class GamesResult<T>(val data: T?, val error: GamesError?)

/** Why a request failed: [code] is the SDK's status. */
class GamesError(val code: String, val message: String?)

/** The result of an SDK request that answered with [status]: [data] when it is OK, else an error. */
internal fun <T> resultOf(status: String, data: T?): GamesResult<T> =
    if (status == "OK") GamesResult(data, null) else GamesResult(null, GamesError(status, "status $status"))
