package com.netflix.mediaclient.android.app;

/**
 * Ignores both events. Use where a listener is required but nothing should happen.
 */
public class EmptyAppVisibilityListener implements NoConnectionError.AuthFailureError {
    @Override
    public void JSONException(NoConnectionError appVisibility) {
    }

    @Override
    public void NoConnectionError(NoConnectionError appVisibility) {
    }
}
