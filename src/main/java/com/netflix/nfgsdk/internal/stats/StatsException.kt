/*
 * An exception that carries a StatsStatus along with its message and cause.
 */
package com.netflix.nfgsdk.internal.stats

import com.netflix.android.api.stats.StatsStatus

internal class StatsException(val status: StatsStatus, message: String, cause: Throwable?)
    : Exception(message, cause) {
    fun ParseError() = status
}
