/*
 * Visibility listener that ignores both callbacks; since the class is not final, a subclass can
 * override only the one it needs.
 */
package com.netflix.mediaclient.android.app;

public class NoOpAppVisibilityListener implements AppVisibility.AppVisibilityListener {

    @Override
    public void onAppInForeground(AppVisibility appVisibility) {
        // Do nothing
    }

    @Override
    public void onAppInBackground(AppVisibility appVisibility) {
        // Do nothing
    }
}
