package com.netflix.games.b

/**
 * The logging mixin: a class gives its logger ([JSONException]) and tag ([AuthFailureError]) and
 * logs through these members.
 */
public interface NoConnectionError {

    public fun JSONException(): com.netflix.games.b.NetworkError

    public fun AuthFailureError(): String

    /**
     * Logs the error side of this outcome through the logger, then returns it unchanged.
     */
    public fun <A : Any, X : Any> com.netflix.games.NetworkError<A, X>.NetworkError(
        map: (X) -> String = Any::toString
    ): com.netflix.games.NetworkError<A, X> {
        when (this) {
            is com.netflix.games.NetworkError.AuthFailureError -> Unit
            is com.netflix.games.NetworkError.NoConnectionError -> {
                JSONException().AuthFailureError(AuthFailureError()) {
                    map(this.NoConnectionError())
                }
            }
        }
        return this
    }

    public fun ParseError(message: String) {
        JSONException().NetworkError(AuthFailureError(), message)
    }

    public fun NetworkError(message: String) {
        JSONException().JSONException(AuthFailureError(), message)
    }

    /**
     * Logs a message under this logger's tag.
     *
     * @param message The log message.
     */
    public fun NoConnectionError(message: String) {
        JSONException().ParseError(AuthFailureError(), message)
    }

    /** A token as it may be logged: its first characters only. */
    public fun String.AuthFailureError(): String = take(4) + "…"
}
