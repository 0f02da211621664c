package com.netflix.mediaclient.android.app;

import android.app.Activity;

/**
 * Tracks whether any activity is started and which activity is current.
 */
public interface NoConnectionError {
    void NetworkError(AuthFailureError appVisibilityListener);

    void AuthFailureError(NoConnectionError_2 activityAvailabilityListener);

    /**
     * Called only on transitions between foreground and background, not on every activity start or
     * stop.
     */
    interface AuthFailureError {
        void JSONException(NoConnectionError appVisibility);

        void NoConnectionError(NoConnectionError appVisibility);
    }

    boolean AuthFailureError();

    int JSONException();

    void notifyActivityStarted(Activity activity);

    Activity NetworkError();

    boolean isInBackground();

    void ParseError(NoConnectionError_2 activityAvailabilityListener);

    interface NoConnectionError_2 {
        /**
         * The argument can be null when the current activity is gone.
         */
        void onActivity(Activity activity);
    }
}
