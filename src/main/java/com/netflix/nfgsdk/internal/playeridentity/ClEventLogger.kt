package com.netflix.nfgsdk.internal.playeridentity

import com.netflix.cl.model.event.discrete.DiscreteEvent

public interface ClEventLogger {
    /**
     * Called once per log method in PlayerIdentityEventLogger (the player-identity events), with the
     * event already built.
     */
    public fun log(event: DiscreteEvent)
}
