package com.netflix.nfgsdk.internal.i;

import com.netflix.mediaclient.service.Agent;

/**
 * The game-session agent, with the members the platform calls: the game-play session id and the
 * offline token.
 */
public interface NetworkError extends Agent {
    /** The id of the current game-play session, or null outside one. */
    String sendPriority();

    /** Drops the offline token, so the next offline start needs a new sign-in. */
    void VolleyError();
}
