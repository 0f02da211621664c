/*
 * Turns stats callbacks into logging events and passes each one to Logger.logEvent as soon as it
 * is built. Submit callbacks log a started or completed event for one stat, choosing the immediate
 * or regular submit service from a flag. Fetch callbacks log the same pair of events for an
 * aggregated stat known only by name. Failures become a statsApi error event, and a list of stored
 * stats becomes one database summary event. No state is kept between calls, and each event carries
 * priority?.sendPriority(), which is null when no session agent was given.
 */
package com.netflix.nfgsdk.internal.stats.a

import com.netflix.android.api.stats.StatsStatus
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.event.discrete.game.StatEventCompleted
import com.netflix.cl.model.event.discrete.game.StatEventStarted
import com.netflix.cl.model.event.discrete.game.SummarizeStatDB
import com.netflix.cl.model.game.ErrorType
import com.netflix.cl.model.game.StatDbRecord
import com.netflix.cl.model.game.StatItem
import com.netflix.cl.model.game.StatsService
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.i.GameSessionAgent
import com.netflix.nfgsdk.internal.stats.db.Stat

internal class NetworkStatEventReporter(private val priority: GameSessionAgent?)  : StatsEventListener {

    override fun NetworkError(stat: Stat, immediateSubmit: Boolean) {

        // true maps to submitStatNow and false to submitStat; the completed handler applies the
        // same rule, so both events for one submission name the same service.
        val service =  if(immediateSubmit) StatsService.submitStatNow else StatsService.submitStat
        val statStartEvent = StatEventStarted(
            com.netflix.nfgsdk.internal.stats.NoConnectionError.NetworkError.NoConnectionError(stat),
            service,
            priority?.sendPriority())
        Logger.logEvent(statStartEvent)
    }

    override fun JSONException(stat: Stat, status: String, submitNow: Boolean) {
        val service =  if(submitNow) StatsService.submitStatNow else StatsService.submitStat
        val statCompleteEvent = StatEventCompleted(
            com.netflix.nfgsdk.internal.stats.NoConnectionError.NetworkError.NoConnectionError(stat),
            service  ,
            stat.Request().toLong(),
            status,
            priority?.sendPriority()
        )
        Logger.logEvent(statCompleteEvent)
    }

    override fun NoConnectionError(status: StatsStatus, throwable: Throwable) {
        // The event records the status name, its value as text, and the throwable as converted by
        // Log.ParseError.
        Logger.logEvent(
            ErrorOccurred(
                ErrorType.statsApi,
                ErrorDetails(status.name, "${status.value}", null, Log.ParseError(throwable), null),
            priority?.sendPriority()
            )
        )
    }

    override fun AuthFailureError(statName: String) {
        // Only the name is known for an aggregated fetch, so the item gets null for its second
        // field and an empty third field.
        val statItem = StatItem(statName, null, "")
        val fetchAggStatEvent = StatEventStarted(statItem, StatsService.fetchAggregatedStat,
            priority?.sendPriority())
        Logger.logEvent(fetchAggStatEvent)
    }

    override fun ParseError(statName: String, status: String) {
        val statItem= StatItem(statName, null, "")
        // No stat record exists here, so 0L fills the numeric slot that the submit path fills from
        // stat.Request().
        val completeEvent = StatEventCompleted(
        statItem ,
             StatsService.fetchAggregatedStat,
             0L,
             status,
            priority?.sendPriority())
        Logger.logEvent(completeEvent)
    }

    override fun NoConnectionError(stats: List<Stat>) {
        // Only the first 50 stats are summarized, so 120 stored stats give 50 records, and an
        // empty list still logs an empty array.
        val statsSummary = stats.take(50).map { stat ->
            StatDbRecord(
                stat.values().toString(),
                StatItem(
                    stat.NetworkError(),
                    stat.ParseError(),
                    stat.JSONException().toString()
                ),
                stat.AuthFailureError(),
                stat.Request().toLong()
            )
        }
        Logger.logEvent(SummarizeStatDB(statsSummary.toTypedArray(),
            priority?.sendPriority()))
    }

}
