package com.netflix.games.a

internal interface PlayerStore {
    fun currentPlayer(): com.netflix.games.Outcome<com.netflix.games.a.Player, CurrentPlayerError>

    /**
     * Reasons why the current player could not be loaded.
     */
    sealed interface CurrentPlayerError {
        /**
         * No profile was selected.
         */
        object NotSet : CurrentPlayerError {
            override fun toString() = "NotSet"
        }

        /**
         * An unexpected failure, such as missing profile data.
         */
        data class System(
            val throwable: Throwable
        ) : CurrentPlayerError {
            /**
             * The label reads System, so logs show it as a system failure.
             */
            override fun toString() = "System(throwable=$throwable)"
        }
    }
}
