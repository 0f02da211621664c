package com.netflix.android.api.stats

/**
 * The server's aggregated value of a stat.
 */
data class AggregatedStat(
    @JvmField val name: String,
    @JvmField val value: Long
)
