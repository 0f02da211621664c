// Stand-in for the client-logging library's game events (see com.netflix.cl.Logger).
package com.netflix.cl.model.event.discrete.game

import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.cl.model.game.CloudSaveDbRecord

class SummarizeCloudSaveDB(val records: Array<CloudSaveDbRecord>, val gamePlaySessionId: String?) : DiscreteEvent() {
    override fun toString() = "SummarizeCloudSaveDB(records=${records.contentToString()}, gamePlaySessionId=$gamePlaySessionId)"
}
