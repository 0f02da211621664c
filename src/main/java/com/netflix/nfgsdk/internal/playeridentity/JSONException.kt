package com.netflix.nfgsdk.internal.playeridentity

import com.netflix.cl.model.event.discrete.DiscreteEvent

public interface JSONException {
    /**
     * Called once per log method in NoConnectionError (the player-identity events), with the
     * event already built.
     */
    public fun log(event: DiscreteEvent)
}
