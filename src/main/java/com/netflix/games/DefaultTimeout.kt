/*
 * Supplies one fixed ten-second Duration, built once, through a static accessor for Java callers.
 */
package com.netflix.games

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

object DefaultTimeout {
    private val timeout: Duration = 10.toDuration(DurationUnit.SECONDS)

    @JvmStatic
    fun duration(): Duration {
        return timeout
    }
}
