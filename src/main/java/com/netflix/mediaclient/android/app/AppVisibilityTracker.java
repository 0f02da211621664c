/*
 * Turns activity lifecycle callbacks into app-level foreground/background events and SDK-UI
 * visible/hidden events. onActivityStarted and onActivityStopped keep a set of started activity
 * hash codes. The app counts as foreground while that set is non-empty, and app listeners fire
 * only when the set goes from empty to non-empty or back. A separate counter of started
 * SdkBaseActivity instances drives the SDK-UI listeners, which are notified before the app-level
 * ones in both directions. The current activity is held weakly and handed to availability
 * listeners whenever it is set.
 */
package com.netflix.mediaclient.android.app;

import android.app.Activity;
import android.os.Bundle;

import com.netflix.mediaclient.Log;
import com.netflix.nfgsdk.internal.PlatformClientContext;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

public final class AppVisibilityTracker extends valueOf implements AppVisibility, com.netflix.nfgsdk.d.SdkUiVisibility {

    private static final String TAG = "nf_appVisible";

    /**
     * Starts at 1, not 0, and is incremented on each create and decremented on each destroy, so
     * after two creates and one destroy getActivityCount returns 2.
     */
    private final AtomicInteger activityCount = new AtomicInteger(1);
    /**
     * Hash codes of activities started and not yet stopped; isInForeground treats a non-empty set
     * as foreground.
     */
    private final Set<Integer> startedActivities = new HashSet<Integer>();

    /**
     * Weak so the tracker never keeps an activity alive; get() yields null before any activity is
     * set or after the held one is collected.
     */
    private WeakReference<Activity> currentActivity;

    private final List<AppVisibility.AppVisibilityListener> appVisibilityListeners;

    public AppVisibilityTracker(PlatformClientContext platformClientContext) {
        // Listener collections are synchronized wrappers; the loops below iterate inside
        // synchronized blocks on the same objects, as Collections.synchronizedList and
        // synchronizedSet require for iteration.
        appVisibilityListeners = Collections.synchronizedList(new ArrayList<AppVisibility.AppVisibilityListener>());
        activityAvailabilityListeners = Collections.synchronizedSet(new HashSet<ActivityAvailabilityListener>());
        Log.NetworkError(TAG,"AppStateChanged:: Changing app state from none to foreground"); // assume app is in foreground
        platformClientContext.JSONException();
    }

    @Override
    public final Activity getCurrentActivity() {
        return currentActivity != null ? currentActivity.get() : null;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        activityCount.incrementAndGet();
        // Every created activity becomes current at once, before it is started or resumed, and
        // availability listeners hear about it immediately.
        currentActivity = new WeakReference<Activity>(activity);
        notifyActivityAvailabilityListeners();
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        super.onActivityResumed(activity);
        currentActivity = new WeakReference<Activity>(activity);
        notifyActivityAvailabilityListeners();
        com.netflix.mediaclient.Log.ParseError(TAG,"onActivityResumed " + activity.getClass().getCanonicalName());
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        super.onActivityPaused(activity);

        com.netflix.mediaclient.Log.ParseError(TAG,"onActivityPaused " + activity.getClass().getCanonicalName());
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        com.netflix.mediaclient.Log.JSONException(TAG, "onActivityStarted %s", activity.getClass().getCanonicalName());

        // A repeat start with the same hash code returns here, so neither the SDK counter nor the
        // foreground listeners count it twice, including a start reported both by the lifecycle
        // and through notifyActivityStarted.
        if (startedActivities.contains(activity.hashCode())) {
            com.netflix.mediaclient.Log.JSONException(TAG, "onActivityStarted %s alreadyDone", activity.getClass().getCanonicalName());
            return;
        }

        if (activity instanceof com.netflix.mediaclient.ui.SdkBaseActivity) {
            Log.NetworkError(TAG, "visible mSdkActivitiesVisibleCount = " + sdkVisibleCount.get());
            // Read before incrementing so SDK-UI listeners fire only on the 0 to 1 transition; a
            // second visible SDK activity takes the else branch.
            boolean sdkVisible = sdkVisibleCount.get() > 0;
            sdkVisibleCount.incrementAndGet();
            if (!sdkVisible) {
                Log.NetworkError(TAG, "sendNetflixUiChange: mSdkActivitiesVisibleCount SDK UI (activity) from hidden to visible");
                synchronized (sdkVisibilityListeners) {
                    for (com.netflix.nfgsdk.d.SdkUiVisibility.Listener listener : sdkVisibilityListeners) {
                        listener.ParseError();
                    }
                }
            } else {
                Log.NetworkError(TAG, "sendNetflixUiChange: SDK UI from visible to visible");
            }
        }
        boolean FIRST_IN_LIST = true;
        // True only when the set was empty before this add, meaning the app was in background: the
        // first start sends onAppInForeground, later ones send nothing.
        boolean appInForeground = startedActivities.size() > 0 ? !FIRST_IN_LIST : FIRST_IN_LIST;
        startedActivities.add(activity.hashCode());

        sendAppInForegroundEvent(appInForeground);
        com.netflix.mediaclient.ui.NetflixActivityStateManager.INSTANCE.onAnyActivityStart(activity);
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        com.netflix.mediaclient.Log.JSONException(TAG, "onActivityStopped %s", activity.getClass().getCanonicalName());

        if (activity instanceof com.netflix.mediaclient.ui.SdkBaseActivity) {
            Log.NetworkError(TAG, "hidden mSdkActivitiesVisibleCount = " + sdkVisibleCount.get());
            // The decrement comes before the check, so listeners hear the hidden event once the
            // count reaches 0 or below; with two visible SDK activities, stopping one leaves 1 and
            // nothing is sent.
            sdkVisibleCount.decrementAndGet();
            boolean sdkVisible = sdkVisibleCount.get() > 0;

            if (!sdkVisible) {
                Log.NetworkError(TAG, "sendNetflixUiChange: mSdkActivitiesVisibleCount SDK UI (activity) from visible to hidden, report");
                synchronized (sdkVisibilityListeners) {
                    for (com.netflix.nfgsdk.d.SdkUiVisibility.Listener listener : sdkVisibilityListeners) {
                        listener.JSONException();
                    }
                }
            } else {
                Log.AuthFailureError(TAG, "sendNetflixUiChange: SDK UI from hidden to hidden?");
            }
        }

        boolean FIRST_IN_LIST = true;
        // Taken before removal. sendAppInBackgroundEvent re-checks after it, so with two started
        // activities stopping one leaves size 1 and sends nothing, while stopping the last empties
        // the set and fires onAppInBackground. Removing a hash code that is not in the set changes
        // nothing.
        boolean appInBackground = startedActivities.size() > 0 ? FIRST_IN_LIST : !FIRST_IN_LIST;
        startedActivities.remove(activity.hashCode());


        sendAppInBackgroundEvent(appInBackground);
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        // Only the counter changes here; startedActivities is cleared by onActivityStopped and
        // currentActivity by its weak reference.
        activityCount.decrementAndGet();
    }

    @Override
    public final boolean isInForeground() {
        final boolean inForeground = startedActivities.size() > 0;
        Log.AuthFailureError(TAG, "isApplicationInForeground: %b", inForeground);
        return inForeground;
    }

    @Override
    public final boolean isInBackground() {
        return !isInForeground();
    }

    @Override
    public final int getActivityCount() {
        return activityCount.get();
    }

    @Override
    public final void addAppVisibilityListener(AppVisibility.AppVisibilityListener listener) {
        // A listener already present by equals is not added again, so each gets one call per
        // event.
        if (!appVisibilityListeners.contains(listener)) {
            appVisibilityListeners.add(listener);
        }
    }

    @Override
    public final void addActivityAvailabilityListener(ActivityAvailabilityListener activityAvailabilityListener) {
        // Set-backed, so duplicates collapse by equals and hashCode.
        activityAvailabilityListeners.add(activityAvailabilityListener);
    }

    @Override
    public final void removeActivityAvailabilityListener(ActivityAvailabilityListener activityAvailabilityListener) {
        activityAvailabilityListeners.remove(activityAvailabilityListener);
    }

    @Override
    public final void notifyActivityStarted(Activity activity) {
        // Reuses the whole start path, including the duplicate check, SDK counting and foreground
        // event.
        onActivityStarted(activity);
    }

    private void sendAppInForegroundEvent(boolean wasInBackground) {
        if (wasInBackground) {
            Log.NetworkError(TAG, "Application was in background, send AppInForegroundEvent");
            // On the start path the activity has just been added, so this check passes whenever
            // the flag is true.
            if (isInForeground()) {
                synchronized (appVisibilityListeners) {
                    for (AppVisibility.AppVisibilityListener listener : appVisibilityListeners) {
                        listener.onAppInForeground(this);
                    }
                }
            }
        } else {
            Log.NetworkError(TAG, "Application was already in foreground, do NOT send event");
        }
    }

    private void sendAppInBackgroundEvent(boolean wasInForeground) {
        if (wasInForeground) {
            Log.NetworkError(TAG, "Application was in foreground, send AppInBackgroundEvent");
            if (!isInForeground()) {
                synchronized (appVisibilityListeners) {
                    for (AppVisibility.AppVisibilityListener listener : appVisibilityListeners) {
                        Log.AuthFailureError(TAG, "sendAppInBackgroundEvent:: listener: %s ", listener.getClass().getSimpleName());
                        listener.onAppInBackground(this);
                    }
                }
            }
        } else {
            Log.NetworkError(TAG, "Application was already in background, do NOT send event");
        }
    }

    /**
     * Field initializers run before the constructor body, so these are ready even though they are
     * declared after it.
     */
    private final List<com.netflix.nfgsdk.d.SdkUiVisibility.Listener> sdkVisibilityListeners = Collections.synchronizedList(new ArrayList<com.netflix.nfgsdk.d.SdkUiVisibility.Listener>());
    /**
     * Counts started SdkBaseActivity instances; ParseError() reports visible while it is above 0.
     */
    private final AtomicInteger sdkVisibleCount = new AtomicInteger();
    private final Set<ActivityAvailabilityListener> activityAvailabilityListeners;


    @Override
    public final void ParseError(com.netflix.nfgsdk.d.SdkUiVisibility.Listener listener) {
        if (!sdkVisibilityListeners.contains(listener)) {
            sdkVisibilityListeners.add(listener);
        }
    }

    @Override
    public final boolean ParseError() {
        return sdkVisibleCount.get() > 0;
    }

    @Override
    public final void AuthFailureError(Activity currentGameActivity) {
        // Sets the activity only when none is held or the held one was collected; otherwise the
        // call is ignored and no listener is notified.
        if (currentActivity == null || currentActivity.get() == null) {
            Log.NetworkError(TAG, "setActivityFromGame");
            currentActivity = new WeakReference<Activity>(currentGameActivity);
            notifyActivityAvailabilityListeners();
        }
    }

    private void notifyActivityAvailabilityListeners() {
        Log.NetworkError(TAG, "send onActivity:: activityAvailabilityListeners ");
        synchronized (activityAvailabilityListeners) {
            for (ActivityAvailabilityListener listener : activityAvailabilityListeners) {
                // Listeners can receive null if the weak reference has been cleared.
                listener.onActivity(currentActivity != null? currentActivity.get() : null);
            }
        }
    }
}
