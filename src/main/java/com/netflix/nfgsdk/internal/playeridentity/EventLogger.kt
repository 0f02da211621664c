package com.netflix.nfgsdk.internal.playeridentity

import com.netflix.cl.model.event.discrete.DiscreteEvent

public interface EventLogger {
    /**
     * Called once per log method in PlayerIdentityEvents, with the event already built.
     */
    public fun log(event: DiscreteEvent)
}
