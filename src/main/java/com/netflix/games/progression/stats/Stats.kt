package com.netflix.games.progression.stats

import com.netflix.android.api.common.NetflixSdkComponents
import com.netflix.android.api.stats.AggregatedStat
import com.netflix.android.api.stats.StatItem
import com.netflix.android.api.stats.Stats
import com.netflix.games.Callback
import com.netflix.games.resultOf

/** One value of a stat, to submit. */
class StatRecord(val name: String, val value: Int)

/** The stat as submitted, and its value aggregated by the server. */
class SubmitStatRecordResult(val submittedStat: StatItem, val aggregatedStat: AggregatedStat?)

/** The SDK's stats. */
class StatsApi internal constructor(private val components: NetflixSdkComponents) {
    /** The SDK holds a submit's callback weakly: each one is kept here until its result comes. */
    private val pending = java.util.Collections.synchronizedSet(HashSet<Stats.SubmitStatCallback>())

    /** Submits the record now, not in the background, and answers with the server's aggregate. */
    fun submitStatRecordNow(record: StatRecord, callback: Callback<SubmitStatRecordResult>) {
        val submitCallback = object : Stats.SubmitStatCallback {
            override fun onResult(result: Stats.SubmitStatResult) {
                pending.remove(this)
                callback.onResult(resultOf(result.status.name, SubmitStatRecordResult(result.submittedStat, result.aggregatedStat)))
            }
        }
        pending.add(submitCallback)
        components.stats.submitStatNow(StatItem(record.name, record.value.toLong()), submitCallback)
    }
}
