/*
 * Holds a player's optional language, stored inside both current-player records.
 */
package com.netflix.games.a

internal data class PreferencesImpl(
    private val language: String?
)
