package com.netflix.games.a

import com.netflix.games.util.Callback

/**
 * The player client: the current player ([getCurrentPlayer]), null when none is selected, and other
 * players by id ([getPlayers]).
 */
interface PlayerClient {

    fun getCurrentPlayer(): Player?

    /**
     * The result is delivered through the callback rather than returned.
     */
    fun getPlayers(ids: List<String>, callback: Callback<PlayersResult>)
}
