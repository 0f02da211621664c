package com.netflix.mediaclient.util

/**
 * The debug flag: off in this build, so debug-only checks and overrides stay off.
 */
object DebugConfig {
    @JvmField
    val DEBUG = false
}
