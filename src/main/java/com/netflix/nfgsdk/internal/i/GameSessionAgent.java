package com.netflix.nfgsdk.internal.i;

import com.netflix.android.api.events.NetflixSdkEventHandler;
import com.netflix.mediaclient.service.Agent;

/**
 * Session agent that also handles SDK events. It reports foreground and sign-in state and exposes
 * the session id.
 */
public interface GameSessionAgent extends NetflixSdkEventHandler, Agent {
    void addGameAccessListener(NoConnectionError gameAccessListener);

    boolean isAppInForeground();

    boolean isSignedIn();

    /** The app went to the background. */
    void Request();

    /** The app came to the foreground. */
    void values();

    void onSignInStateChanged();

    /** The id of the current game-play session, or null outside one. */
    String sendPriority();

    /** Drops the offline token, so the next offline start needs a new sign-in. */
    void VolleyError();

    /** Checks with the server that the current profile may play this game (NgpCheckAccess). */
    void AuthFailureError(NoConnectionError callback);

    /** True once when the server asked for a logout; the next access check then logs out. */
    boolean Request$ResourceLocationType();

    /** True while the offline login is still valid. */
    boolean valueOf();
}
