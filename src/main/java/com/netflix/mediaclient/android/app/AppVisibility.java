/*
 * Contract for app visibility. Callers query foreground/background state, the activity count and
 * the current activity, report a started activity by hand, and register listeners for
 * foreground/background transitions or for each newly available activity.
 */
package com.netflix.mediaclient.android.app;

import android.app.Activity;

public interface AppVisibility {
    void addAppVisibilityListener(AppVisibilityListener appVisibilityListener);

    void removeActivityAvailabilityListener(ActivityAvailabilityListener activityAvailabilityListener);

    interface AppVisibilityListener {
        void onAppInForeground(AppVisibility appVisibility);

        void onAppInBackground(AppVisibility appVisibility);
    }

    boolean isInForeground();

    int getActivityCount();

    void notifyActivityStarted(Activity activity);

    Activity getCurrentActivity();

    boolean isInBackground();

    void addActivityAvailabilityListener(ActivityAvailabilityListener activityAvailabilityListener);

    interface ActivityAvailabilityListener {
        void onActivity(Activity activity);
    }
}
