/*
 * Declares a stats contract with three operations: submit a StatItem with no result returned,
 * submit one and receive a callback carrying the status and an optional aggregate, or request an
 * aggregate by stat name.
 */
package com.netflix.android.api.stats

interface Stats {

    data class SubmitStatResult(
        @JvmField val status: StatsStatus,
        @JvmField val submittedStat: StatItem,
        @JvmField val aggregatedStat: AggregatedStat?
    )

    data class AggregatedStatResult(
        @JvmField val status: StatsStatus,
        @JvmField val aggregatedStat: AggregatedStat?
    )

    interface SubmitStatCallback {
        fun onResult(result: SubmitStatResult)
    }

    interface AggregatedStatCallback {
        fun onResult(result: AggregatedStatResult)
    }

    fun submitStat(statItem: StatItem)

    fun submitStatNow(statItem: StatItem, callback: SubmitStatCallback)

    fun getAggregatedStat(statName: String, callback: AggregatedStatCallback)
}
