package com.netflix.mediaclient.android.app;

/**
 * Ignores both events. Use where a listener is required but nothing should happen.
 */
public class NoOpAppVisibilityListener implements NoConnectionError.AuthFailureError {

    @Override
    public void JSONException(NoConnectionError appVisibility) {
        // Do nothing
    }

    @Override
    public void NoConnectionError(NoConnectionError appVisibility) {
        // Do nothing
    }
}
