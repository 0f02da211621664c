package com.netflix.nfgsdk.internal.stats.a

import com.netflix.android.api.stats.StatsStatus
import com.netflix.nfgsdk.internal.stats.db.Stat

/**
 * Callbacks for stat submissions, aggregated-stat fetches, API errors and a summary of stored
 * stats.
 */
interface StatEventReporter {

    fun statStarted(stat: Stat, immediateSubmit: Boolean)
    fun statCompleted(stat: Stat, status: String, immediateSubmit: Boolean)

    fun errorOccurred(status: StatsStatus, throwable: Throwable)

    fun fetchAggregatedStatStarted(statName: String)
    fun fetchAggregatedStatCompleted(statName: String, status: String)

    fun summarizeStats(stats: List<Stat>)
}
