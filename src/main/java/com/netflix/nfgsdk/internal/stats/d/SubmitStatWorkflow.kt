package com.netflix.nfgsdk.internal.stats.d

import com.netflix.android.api.stats.Stats
import com.netflix.nfgsdk.internal.stats.StatsException

/**
 * Submit a batch of Stats events.
 */
internal interface SubmitStatWorkflow {
    /**
     * @throws StatsException if an overall operational exception occurs that prevents [Stats.SubmitStatResult]
     * creation for the [Stat] events in the batch.
     * If no exception is thrown then the returned [Stats.SubmitStatResult] `List` has an item for
     * every supplied [Stat] event.
     * @return a list of results representing the outcome of submitting the batch of [Stat] events
     */
    @Throws(StatsException::class,  InterruptedException:: class)
    fun submit(): List<Stats.SubmitStatResult>
}
