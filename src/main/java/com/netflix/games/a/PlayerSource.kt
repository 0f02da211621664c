package com.netflix.games.a

import com.netflix.games.util.Callback

interface PlayerSource {

    fun player(): Player

    /**
     * The result is delivered through the callback rather than returned.
     */
    fun loadPlayers(ids: List<String>, callback: Callback<PlayersResult>)
}
