package com.netflix.games.a

import com.netflix.games.util.Callback

/**
 * The player client: the current player ([NetworkError]), null when none is selected, and other
 * players by id ([ParseError]).
 */
interface JSONException {

    fun NetworkError(): NetworkError?

    /**
     * The result is delivered through the callback rather than returned.
     */
    fun ParseError(ids: List<String>, callback: Callback<NoConnectionError>)
}
