/*
 * Turns three signals into gameplay start and stop reports on the GameplaySession. The signals are
 * whether the app is in the foreground, whether the Netflix SDK UI or the game UI is on top
 * (learned through an SdkUiVisibility listener), and whether the current profile is activated. The
 * constructor registers that listener, reports a start at once if all signals already allow it,
 * and begins a Handler heartbeat that repeats every 60 seconds while the app stays foregrounded.
 * Foreground, background and sign-in changes arrive through the public methods, which log app
 * state events and act on freshly read sign-in state.
 */
package com.netflix.nfgsdk.internal.i;

import android.os.Handler;

import com.netflix.cl.Logger;
import com.netflix.cl.model.context.game.EngagementState;
import com.netflix.cl.model.event.discrete.AppHeartbeat;
import com.netflix.cl.model.event.discrete.game.AppStateChanged;
import com.netflix.cl.model.game.AppStateType;
import com.netflix.cl.model.game.EngagementType;
import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.service.user.UserAgent;
import com.netflix.nfgsdk.d.SdkUiVisibility;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Tracks gameplay for logging. gameSession.start() reports a start and stop()
 * reports a stop. gameStarted keeps either from being reported twice in a row.
 */
public final class GameSessionLogger {
    /**
     * 60 seconds, that is 60000 ms between heartbeats. It is static, so every instance shares it.
     */
    private static long heartbeatIntervalMs = TimeUnit.SECONDS.toMillis(60);
    private final com.netflix.mediaclient.android.app.AppVisibility appLifecycle;
    private boolean appInForeground;
    private AtomicBoolean gameStarted = new AtomicBoolean(false);
    /**
     * True while the game UI is believed to be on top; a foreground transition reports a start
     * only when this is set.
     */
    private AtomicBoolean gameUiOnTop = new AtomicBoolean(false);
    /**
     * One shared Runnable instance, so removeCallbacks in heartbeat() can cancel any pending post
     * of it.
     */
    private final Runnable heartbeatRunnable = this::heartbeat;
    private final Handler handler;
    /**
     * Starts false, so a hide notice that arrives before any show notice is treated as already
     * hidden.
     */
    private boolean netflixUiOnTop;
    /**
     * Cached result of isCurrentProfileActivated, refreshed at the start of every callback;
     * onSignInStateChanged compares against the previous value to detect transitions.
     */
    private boolean signedIn;
    private final com.netflix.msl.client.d.GameplaySession gameSession;
    private SdkUiVisibility uiRegistry;
    private SdkUiVisibility.Listener uiVisibilityListener = new SdkUiVisibility.Listener() {
        // Handles the Netflix UI being hidden. getAndSet runs first in the condition, so
        // gameUiOnTop becomes true whenever the Netflix UI was on top, even when no start is
        // reported. Example: with netflixUiOnTop true, gameUiOnTop false, signed in and not
        // started, start() is called; if gameUiOnTop was already true, the else branch only logs.
        public void JSONException() {
            GameSessionLogger.this.signedIn = GameSessionLogger.this.userAgent.isCurrentProfileActivated();
            Log.AuthFailureError("nf_gameSession_logging", "onNetflixUiHidden: netflixUiOnTop: %b, gameUiOnTop: %b, profile activate: %b, game in progress: %b", Boolean.valueOf(GameSessionLogger.this.netflixUiOnTop), Boolean.valueOf(GameSessionLogger.this.gameUiOnTop.get()), Boolean.valueOf(GameSessionLogger.this.signedIn), Boolean.valueOf(GameSessionLogger.this.gameStarted.get()));
            if (!GameSessionLogger.this.netflixUiOnTop) {
                Log.NetworkError("nf_gameSession_logging", "onNetflixUiHidden:: Netflix UI is already hidden");
            } else if (!GameSessionLogger.this.gameUiOnTop.getAndSet(true) && GameSessionLogger.this.signedIn && !GameSessionLogger.this.gameStarted.get()) {
                Log.AuthFailureError("nf_gameSession_logging", "%s:: Game started for logging purpose...", "onNetflixUiHidden");
                GameSessionLogger.this.gameSession.start();
                GameSessionLogger.this.gameStarted.set(true);
            } else {
                Log.AuthFailureError("nf_gameSession_logging", "onNetflixUiHidden:: Netflix UI was visible AND game UI was visible. Profile select after login. User signed in: %b, profile activated:%b", Boolean.valueOf(GameSessionLogger.this.userAgent.isUserLoggedIn()), Boolean.valueOf(GameSessionLogger.this.userAgent.isCurrentProfileActivated()));
            }
            // Cleared on every path, including the already-hidden one.
            GameSessionLogger.this.netflixUiOnTop = false;
        }

        public void ParseError() {
            GameSessionLogger.this.signedIn = GameSessionLogger.this.userAgent.isCurrentProfileActivated();
            // gameUiOnTop is cleared whenever Netflix UI becomes visible.
            GameSessionLogger.this.gameUiOnTop.set(false);
            // A stop is reported only when a start was reported and the profile is still
            // activated.
            if (GameSessionLogger.this.gameStarted.get() && GameSessionLogger.this.signedIn) {
                Log.AuthFailureError("nf_gameSession_logging", "%s:: Game stopped for logging purpose...", "onNetflixUiVisible");
                GameSessionLogger.this.gameSession.stop();
                GameSessionLogger.this.gameStarted.set(false);
            } else {
                Log.AuthFailureError("nf_gameSession_logging", "onNetflixUiVisible:: Netflix UI is already visible: %b", Boolean.valueOf(GameSessionLogger.this.netflixUiOnTop));
            }
            GameSessionLogger.this.netflixUiOnTop = true;
        }
    };
    private UserAgent userAgent;

    /**
     * Order matters here. The listener is registered and the sign-in and foreground state are read
     * before the initial start is decided, and the first heartbeat is posted right away rather
     * than after the interval.
     */
    public GameSessionLogger(com.netflix.mediaclient.service.AgentRepository noConnectionError, com.netflix.msl.client.d.GameplaySession networkError) {
        this.gameSession = networkError;
        // Heartbeats run on the looper supplied by the repository, not on the caller's thread.
        this.handler = new Handler(noConnectionError.NoConnectionError().getLooper());
        this.appLifecycle = noConnectionError.AuthFailureError();
        SdkUiVisibility jSONException = noConnectionError.JSONException();
        this.uiRegistry = jSONException;
        jSONException.ParseError(this.uiVisibilityListener);
        UserAgent userAgent2 = noConnectionError.NetworkError(UserAgent.class);
        this.userAgent = userAgent2;
        this.signedIn = userAgent2.isCurrentProfileActivated();
        this.appInForeground = this.appLifecycle.isInForeground();
        boolean z = true;
        // With zero activities, no initial start is reported, even when foregrounded and signed
        // in.
        if (this.appLifecycle.getActivityCount() <= 0) {
            z = false;
        }
        Log.AuthFailureError("nf_gameSession_logging", "User signed in: %b, app in foreground: %b, any activity: %b", Boolean.valueOf(this.signedIn), Boolean.valueOf(this.appInForeground), Boolean.valueOf(z));
        if (this.signedIn && this.appInForeground && z) {
            Log.NetworkError("nf_gameSession_logging", "SDK started:: Game started for logging purpose");
            this.gameUiOnTop.set(true);
            Log.AuthFailureError("nf_gameSession_logging", "%s:: Game started for logging purpose...", "reportInitState");
            this.gameSession.start();
            this.gameStarted.set(true);
        }
        this.handler.post(this.heartbeatRunnable);
        // The first AppStateChanged event carries no previous state (none), unlike the later
        // transitions, which name both sides.
        AppStateChanged appStateChanged = new AppStateChanged(networkError.currentSessionId(), this.appLifecycle.isInForeground() ? AppStateType.foregrounded : AppStateType.backgrounded, AppStateType.none);
        Logger.INSTANCE.logEvent(appStateChanged);
    }

    /**
     * Removes any pending copy first, so at most one heartbeat stays queued, then reschedules only
     * while foregrounded. In the background the chain ends, and onAppForeground restarts it.
     */
    private void heartbeat() {
        this.handler.removeCallbacks(this.heartbeatRunnable);
        if (this.appLifecycle.isInForeground()) {
            Logger.INSTANCE.logEvent(new AppHeartbeat());
            this.gameSession.heartbeat();
            this.handler.postDelayed(this.heartbeatRunnable, heartbeatIntervalMs);
        }
    }

    public final String getSessionId() {
        return this.gameSession.currentSessionId();
    }

    /**
     * The restarted heartbeat first fires after the full interval. A start needs the game UI on
     * top, an activated profile and no start already reported.
     */
    public final void onAppForeground() {
        this.signedIn = this.userAgent.isCurrentProfileActivated();
        Log.NetworkError("nf_gameSession_logging", "AppStateChanged:: Changing app state from background to foreground");
        this.appInForeground = true;
        Logger.INSTANCE.addContext(new EngagementState(EngagementType.active));
        Logger.INSTANCE.logEvent(new AppStateChanged(this.gameSession.currentSessionId(), AppStateType.foregrounded, AppStateType.backgrounded));
        this.handler.postDelayed(this.heartbeatRunnable, heartbeatIntervalMs);
        if (this.gameUiOnTop.get() && this.signedIn && !this.gameStarted.get()) {
            Log.AuthFailureError("nf_gameSession_logging", "%s:: Game started for logging purpose...", "onForeground");
            this.gameSession.start();
            this.gameStarted.set(true);
        }
    }

    /**
     * Reports the stop before switching the engagement context and logging the transition. The
     * queued heartbeat is not removed here; when it fires it sees the app in the background and
     * does not reschedule.
     */
    public final void onAppBackground() {
        this.signedIn = this.userAgent.isCurrentProfileActivated();
        Log.NetworkError("nf_gameSession_logging", "AppStateChanged:: Changing app state from foreground to background");
        this.appInForeground = false;
        if (this.signedIn && this.gameStarted.get()) {
            Log.AuthFailureError("nf_gameSession_logging", "%s:: Game stopped for logging purpose...", "onBackground");
            this.gameSession.stop();
            this.gameStarted.set(false);
        }
        Logger.INSTANCE.addContext(new EngagementState(EngagementType.inactive));
        Logger.INSTANCE.logEvent(new AppStateChanged(this.gameSession.currentSessionId(), AppStateType.backgrounded, AppStateType.foregrounded));
    }

    /**
     * Acts only when the cached flag changes. True to false stops a started game, false to true
     * starts one not yet started, and an unchanged value does nothing. The sign-in start does not
     * check gameUiOnTop or the foreground state.
     */
    public final void onSignInStateChanged() {
        boolean z = this.signedIn;
        boolean isCurrentProfileActivated = this.userAgent.isCurrentProfileActivated();
        this.signedIn = isCurrentProfileActivated;
        Log.AuthFailureError("nf_gameSession_logging", "User was signed in %b, user is now signed in %b", Boolean.valueOf(z), Boolean.valueOf(isCurrentProfileActivated));
        if (z && !this.signedIn) {
            Log.NetworkError("nf_gameSession_logging", "SignedOut use case, report GameplayStop if it is not");
            if (this.gameStarted.get()) {
                Log.AuthFailureError("nf_gameSession_logging", "%s:: Game stopped for logging purpose...", "updateGameState:: SignedOut use case");
                this.gameSession.stop();
                this.gameStarted.set(false);
            }
        } else if (!z && this.signedIn) {
            Log.NetworkError("nf_gameSession_logging", "SignedIn use case, report GameplayStart if it is not");
            if (!this.gameStarted.get()) {
                Log.AuthFailureError("nf_gameSession_logging", "%s:: Game started for logging purpose...", "updateGameState:: SignedIn use case");
                this.gameSession.start();
                this.gameStarted.set(true);
            }
        }
    }
}
