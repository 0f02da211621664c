package com.netflix.games.b

public interface NetworkError {

    public fun NoConnectionError(tag: String, lazyMessage: () -> String)

    public fun ParseError(tag: String, message: String)

    public fun JSONException(tag: String, message: String)

    public fun JSONException(tag: String, lazyMessage: () -> String)

    public fun NetworkError(tag: String, message: String)

    /**
     * Plain-message logging helpers that wrap the message in a lambda
     * and forward it to the lazy overloads.
     */
    public object ParseError {

        @JvmStatic
        public fun JSONException(
            networkError: NetworkError,
            tag: String,
            message: String
        ) {
            networkError.NoConnectionError(tag) { message }
        }

        @JvmStatic
        public fun NoConnectionError(
            networkError: NetworkError,
            tag: String,
            message: String
        ) {
            networkError.NetworkError(tag) { message }
        }

        @JvmStatic
        public fun AuthFailureError(
            networkError: NetworkError,
            tag: String,
            message: String
        ) {
            networkError.JSONException(tag) { message }
        }
    }

    /**
     * A log level logger function
     *
     * @param tag The tag of the log.
     * @param lazyMessage The log message wrapped in a lambda.
     */
    public fun NetworkError(tag: String, lazyMessage: () -> String)

    public fun AuthFailureError(tag: String, lazyMessage: () -> String)

}
