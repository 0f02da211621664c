package com.netflix.games.a

interface Player {
    fun id(): String

    /**
     * Handle may be null, while id is non-null by type.
     */
    fun handle(): String?
}
