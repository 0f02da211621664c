/*
 * Visibility listener whose foreground and background callbacks both do nothing; subclasses may
 * override either one.
 */
package com.netflix.mediaclient.android.app;

public class EmptyAppVisibilityListener implements AppVisibility.AppVisibilityListener {
    @Override
    public void onAppInForeground(AppVisibility appVisibility) {
    }

    @Override
    public void onAppInBackground(AppVisibility appVisibility) {
    }
}
