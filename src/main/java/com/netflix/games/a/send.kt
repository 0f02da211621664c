package com.netflix.games.a

internal interface send {
    fun ParseError(): com.netflix.games.NetworkError<com.netflix.games.a.NetworkError, NoConnectionError>

    /**
     * Reasons why the current player could not be loaded.
     */
    sealed interface NoConnectionError {
        /**
         * No profile was selected.
         */
        object NotSet : NoConnectionError {
            override fun toString() = "NotSet"
        }

        /**
         * An unexpected failure, such as missing profile data.
         */
        data class ParseError(
            val throwable: Throwable
        ) : NoConnectionError {
            /**
             * The label reads System rather than ParseError, so logs show it as a system failure.
             */
            override fun toString() = "System(throwable=$throwable)"
        }
    }
}
