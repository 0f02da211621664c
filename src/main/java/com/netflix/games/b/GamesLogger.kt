package com.netflix.games.b

public interface GamesLogger {

    public fun verbose(tag: String, lazyMessage: () -> String)

    public fun warn(tag: String, message: String)

    public fun info(tag: String, message: String)

    public fun info(tag: String, lazyMessage: () -> String)

    public fun debug(tag: String, message: String)

    /**
     * Plain-message logging helpers that wrap the message in a lambda
     * and forward it to the lazy overloads.
     */
    public object ParseError {

        @JvmStatic
        public fun JSONException(
            networkError: GamesLogger,
            tag: String,
            message: String
        ) {
            networkError.verbose(tag) { message }
        }

        @JvmStatic
        public fun NoConnectionError(
            networkError: GamesLogger,
            tag: String,
            message: String
        ) {
            networkError.debug(tag) { message }
        }

        @JvmStatic
        public fun AuthFailureError(
            networkError: GamesLogger,
            tag: String,
            message: String
        ) {
            networkError.info(tag) { message }
        }
    }

    /**
     * A log level logger function
     *
     * @param tag The tag of the log.
     * @param lazyMessage The log message wrapped in a lambda.
     */
    public fun debug(tag: String, lazyMessage: () -> String)

    public fun error(tag: String, lazyMessage: () -> String)

}
