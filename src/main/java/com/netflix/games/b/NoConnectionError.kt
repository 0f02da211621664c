package com.netflix.games.b

public interface NoConnectionError {

    public fun JSONException(): com.netflix.games.b.NetworkError

    public fun <A, X : Any> NetworkError(
        either: com.netflix.games.NetworkError<A, X>,
        map: (X) -> String = Any::toString
    ): com.netflix.games.NetworkError<A, X>

    public fun AuthFailureError(): String

    public object AuthFailureError {

        /**
         * Logs the error side of [either] through the logger, then returns [either] unchanged.
         */
        @JvmStatic
        public fun <A, X : Any> ParseError(
            logExtensions: NoConnectionError,
            either: com.netflix.games.NetworkError<A, X>,
            map: (X) -> String
        ): com.netflix.games.NetworkError<A, X> {
            when (either) {
                is com.netflix.games.NetworkError.AuthFailureError -> Unit
                is com.netflix.games.NetworkError.NoConnectionError -> {
                    logExtensions.JSONException().AuthFailureError(logExtensions.AuthFailureError()) {
                        map(either.NoConnectionError())
                    }
                }
            }
            return either
        }

        @JvmStatic
        public fun ParseError(
            logExtensions: NoConnectionError,
            message: String
        ) {
            logExtensions.JSONException().NetworkError(logExtensions.AuthFailureError(), message)
        }

        @JvmStatic
        public fun NetworkError(
            logExtensions: NoConnectionError,
            message: String
        ) {
            logExtensions.JSONException().JSONException(logExtensions.AuthFailureError(), message)
        }

        /**
         * Logs a message under this logger's tag.
         *
         * @param message The log message.
         */
        @JvmStatic
        public fun NoConnectionError(
            logExtensions: NoConnectionError,
            message: String
        ) {
            logExtensions.JSONException().ParseError(logExtensions.AuthFailureError(), message)
        }

    }

}
