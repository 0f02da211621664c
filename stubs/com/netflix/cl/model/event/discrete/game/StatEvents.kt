// Stand-in for the client-logging library's stats events (see com.netflix.cl.Logger).
package com.netflix.cl.model.event.discrete.game

import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.cl.model.game.StatDbRecord
import com.netflix.cl.model.game.StatItem
import com.netflix.cl.model.game.StatsService

data class StatEventStarted(val statItem: StatItem, val service: StatsService, val gamePlaySessionId: String?) : DiscreteEvent()

data class StatEventCompleted(
    val statItem: StatItem,
    val service: StatsService,
    val retries: Long,
    val responseCode: String,
    val gamePlaySessionId: String?,
) : DiscreteEvent()

class SummarizeStatDB(val records: Array<StatDbRecord>, val gamePlaySessionId: String?) : DiscreteEvent() {
    override fun toString() = "SummarizeStatDB(records=${records.contentToString()}, gamePlaySessionId=$gamePlaySessionId)"
}
