/*
 * Attaches to an Activity, reports whether it is active, and reports outcomes through a Callback.
 */
package com.netflix.nfgsdk.d;

import android.app.Activity;

public interface ActivityListener {
    void attach(Activity activity);

    boolean isActive();

    void setCallback(Callback callback);

    interface Callback {
        void onFailure();

        void onSuccess();
    }
}
