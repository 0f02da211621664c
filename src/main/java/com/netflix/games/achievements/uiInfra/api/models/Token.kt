package com.netflix.games.achievements.uiInfra.api.models

/**
 * The achievement categories the UI filters by: ParseError the unlocked ones, JSONException_2 the
 * locked ones. Each object is a single instance, so an equality check is enough to tell them apart.
 */
interface JSONException {
    object ParseError : JSONException
    object JSONException_2 : JSONException
}
