package com.netflix.nfgsdk.internal.i;

import com.netflix.android.api.events.NetflixSdkEventHandler;
import com.netflix.mediaclient.service.Agent;

/**
 * Session agent that also handles SDK events. It reports foreground and sign-in state and exposes
 * the session id.
 */
public interface GameSessionAgent extends NetflixSdkEventHandler, Agent {
    void addGameAccessListener(GameAccessListener gameAccessListener);

    boolean isAppInForeground();

    boolean isSignedIn();

    void onAppBackground();

    void onAppForeground();

    void onSignInStateChanged();

    String getSessionId();
}
