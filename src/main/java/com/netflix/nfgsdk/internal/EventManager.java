/*
 * Fans platform events out to a set of handlers and records analytics for them. Until the
 * GameSessionAgent is reported ready, no agent is known and no listeners are registered. Once it
 * is ready, the agent is stored, added as a handler, and the app-visibility and UI-visibility
 * listeners are registered. UI visibility changes start and end a logged session, whose id is kept
 * in sessionId between the two calls. User state changes log a PlayerStateEvent before being
 * passed to every handler.
 */
package com.netflix.nfgsdk.internal;

import com.netflix.android.api.events.NetflixSdkEventHandler;
import com.netflix.android.api.netflixsdk.NetflixSdkState;
import com.netflix.cl.Logger;
import com.netflix.cl.model.AppView;
import com.netflix.cl.model.event.discrete.game.PlayerStateEvent;
import com.netflix.cl.model.event.session.NavigationLevel;
import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.service.Agent;
import com.netflix.mediaclient.service.AgentReadyListener;
import com.netflix.mediaclient.service.NetflixPlatform;
import com.netflix.mediaclient.service.NetflixPlatformProvider;
import com.netflix.mediaclient.ui.UiVisibilityManager;
import com.netflix.mediaclient.util.ThreadUtils;
import com.netflix.nfgsdk.internal.i.GameSessionAgent;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Receives events from the Netflix platform and forwards them to the registered handlers.
 */
public final class EventManager implements NetflixSdkEventHandler {

    private GameSessionAgent networkAgent;

    /**
     * Backed by a concurrent key set, so a handler added from the agent-ready callback does not
     * cause a ConcurrentModificationException in a loop that is iterating the handlers; adding the
     * same handler twice has no effect.
     */
    private final Set<NetflixSdkEventHandler> handlers = ConcurrentHashMap.newKeySet();

    /**
     * Holds the id returned by startSession while the Netflix UI is visible, and is null
     * otherwise, so that onNetflixUiHidden ends only a session that was actually started.
     */
    private Long sessionId = null;

    /**
     * Turns the single boolean visibility callback into the two handler methods: true goes to
     * onNetflixUiVisible, false to onNetflixUiHidden.
     */
    private final UiVisibilityManager.UiVisibilityListener uiVisibilityListener = (vis) -> {
        Log.JSONException("nf_eventMgr", "onNetflixUiVisibilityChange %b", vis);
        if (vis) {
            onNetflixUiVisible();
        } else {
            onNetflixUiHidden();
        }
    };

    private final com.netflix.mediaclient.android.app.AppVisibility.AppVisibilityListener connectionListener = new com.netflix.mediaclient.android.app.AppVisibility.AppVisibilityListener() {

        @Override
        public void onAppInForeground(com.netflix.mediaclient.android.app.AppVisibility netflixActivity) {
            // The field is read once into a local, so the null check and the call act on the same
            // agent even if onFailed clears the field in between.
            GameSessionAgent agent = networkAgent;
            if (agent != null) {
                agent.values();
            }
        }

        @Override
        public void onAppInBackground(com.netflix.mediaclient.android.app.AppVisibility netflixActivity) {
            Log.NetworkError("nf_eventMgr", "onBackground:: received");
            GameSessionAgent agent = networkAgent;
            if (agent != null) {
                Log.NetworkError("nf_eventMgr", "onBackground:: received and passed to session!");
                agent.Request();

            } else {
                Log.AuthFailureError("nf_eventMgr", "onBackground:: received, session missing!");
            }
        }
    };

    public EventManager(NetflixPlatform netflixPlatform) {

        // Setup is deferred until the platform reports the GameSessionAgent ready; if it fails
        // instead, no listeners are ever registered by this class.
        NetflixPlatformProvider.INSTANCE.registerAgentReadyListener(GameSessionAgent.class, new AgentReadyListener() {
            @Override
            public void onReady(Agent agent) {
                attach((GameSessionAgent) agent);
            }

            public void attach(GameSessionAgent agent) {
                networkAgent = agent;
                // Registering the agent as a handler means it also receives every user-state and
                // UI-visibility event forwarded below.
                addHandler(networkAgent);
                // Both listeners are registered only after networkAgent is set, so the visibility
                // callbacks normally find an agent present.
                netflixPlatform.NoConnectionError().AuthFailureError().addAppVisibilityListener(connectionListener);
                UiVisibilityManager.INSTANCE.registerUiVisibilityChangeListener(uiVisibilityListener);
            }

            @Override
            public void onFailed() {
                networkAgent = null;
            }
        });
    }

    @Override
    public final void onUserStateChange(NetflixSdkState netflixSdkState) {
        ThreadUtils.assertOnMain();
        Log.NetworkError("nf_eventMgr", "sending onUserStateChange.");

        final GameSessionAgent agent = networkAgent;
        // Each value falls back to null when its source is absent; for example, with no current
        // profile, userId is null while previousUserId may still hold the former player id.
        final String agentValue = agent != null ? agent.sendPriority() : null;
        final String userId = netflixSdkState.currentProfile != null ? netflixSdkState.currentProfile.playerId : null;
        final String previousUserId = netflixSdkState.previousProfile != null ? netflixSdkState.previousProfile.playerId : null;

        // The analytics event is logged before any handler runs, so a handler that throws cannot
        // prevent it from being recorded.
        Logger.INSTANCE.logEvent(new PlayerStateEvent(userId, previousUserId, agentValue));

        for (NetflixSdkEventHandler handler : handlers) {
            handler.onUserStateChange(netflixSdkState);
        }
    }

    @Override
    public final void onNetflixUiVisible() {
        ThreadUtils.assertOnMain();
        Log.NetworkError("nf_eventMgr", "sending onNetflixUiVisible.");
        // The returned session id is kept so that the matching onNetflixUiHidden call can end this
        // session.
        sessionId = Logger.INSTANCE.startSession(new NavigationLevel(AppView.ngdpUi, null));

        for (NetflixSdkEventHandler handler : handlers) {
            handler.onNetflixUiVisible();
        }
    }

    @Override
    public final void onNetflixUiHidden() {
        ThreadUtils.assertOnMain();
        Log.NetworkError("nf_eventMgr", "sending onNetflixUiHidden.");
        // The field is cleared after the session ends, so a repeated hidden event does not end the
        // same session twice.
        if (sessionId != null) {
            Logger.INSTANCE.endSession(sessionId);
            sessionId = null;
        }

        for (NetflixSdkEventHandler handler : handlers) {
            handler.onNetflixUiHidden();
        }
    }

    public final void addHandler(NetflixSdkEventHandler handler) {
        handlers.add(handler);
    }
}
