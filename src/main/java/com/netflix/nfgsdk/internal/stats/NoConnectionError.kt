package com.netflix.nfgsdk.internal.stats

import android.os.SystemClock
import com.netflix.android.api.stats.AggregatedStat
import com.netflix.android.api.stats.StatItem
import com.netflix.android.api.stats.Stats
import com.netflix.android.api.stats.StatsStatus
import com.netflix.nfgsdk.internal.stats.db.Stat
import java.util.UUID
import java.util.concurrent.TimeUnit

internal class NoConnectionError {

    companion object NetworkError {

        /**
         * Six hours is 21,600,000 ms. A stat stamped at 1,000 ms stays valid until the clock
         * reaches 21,601,000.
         */
        private val timeoutMillis = TimeUnit.HOURS.toMillis(6)

        fun timeout() = timeoutMillis

        fun JSONException(status: StatsStatus, statItem: StatItem, stat: AggregatedStat? = null) =
            Stats.SubmitStatResult(status, statItem, stat)

        fun AuthFailureError(status: StatsStatus, stat: Stat, aggregated: AggregatedStat?) =
            Stats.SubmitStatResult(status, AuthFailureError(stat), aggregated)

        fun JSONException(status: StatsStatus, stat: AggregatedStat? = null) =
            Stats.AggregatedStatResult(status, stat)

        fun AuthFailureError(stat: Stat) = StatItem(stat.name, stat.value)

        /**
         * Gives one result per stat, in list order, all with the same status and no aggregated
         * stat.
         */
        fun NoConnectionError(status: StatsStatus, statsList: List<Stat>) =
            statsList.map {
                JSONException(status, AuthFailureError(it))
            }

        fun newId() = UUID.randomUUID().toString()

        fun NoConnectionError(stat: Stat) =
            com.netflix.cl.model.game.StatItem(stat.name, stat.uniqueKey, stat.value.toString())

        /**
         * Stamped with the same wall clock that isValid compares against. The id is a fresh
         * random UUID.
         */
        fun AuthFailureError(statItem: StatItem, profileGuid: String) =
            Stat(
                newId(), profileGuid, statItem.name, statItem.value,
                AuthFailureError()
            )

        fun AuthFailureError() = System.currentTimeMillis()

        // A zero timestamp never expires; otherwise the stat is valid until the timeout has passed
        fun NetworkError(stat: Stat): Boolean {
            return stat.timestamp == 0L || AuthFailureError() < stat.timestamp + timeout()
        }

    }

}
