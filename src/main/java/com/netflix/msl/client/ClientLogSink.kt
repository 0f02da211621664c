package com.netflix.msl.client

import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.DiscreteEvent

/**
 * The client-logging sink that the games services hand the player client: passes each event
 * straight to Logger, as ResourceLocationFactory does (out of the build with the MSL message path).
 */
class ClientLogSink : com.netflix.nfgsdk.internal.playeridentity.ClEventLogger {
    override fun log(event: DiscreteEvent) {
        Logger.logEvent(event)
    }
}
