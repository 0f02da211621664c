package com.netflix.nfgsdk.d;

import android.app.Activity;

/**
 * Tells whether an SDK screen is showing, and who wants to hear when that changes.
 */
public interface SdkUiVisibility {
    /** Adds a listener; one added twice is told once. */
    void ParseError(Listener listener);

    /** True while an SDK screen is started. */
    boolean ParseError();

    /** The game's activity, used when no activity has been seen yet. */
    void AuthFailureError(Activity currentGameActivity);

    interface Listener {
        /** An SDK screen became visible. */
        void ParseError();

        /** The last SDK screen was hidden. */
        void JSONException();
    }
}
