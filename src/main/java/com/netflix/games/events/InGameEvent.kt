package com.netflix.games.events

/**
 * Base of the in-game analytics events: each carries its fixed event name.
 */
abstract class InGameEvent(val name: String)
