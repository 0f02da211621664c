package com.netflix.mediaclient.service;

import com.netflix.mediaclient.android.app.Status;
import com.netflix.mediaclient.service.user.UserAgent;

/**
 * Told once, when the platform has started or failed to.
 */
public interface NetflixPlatformListener {
    /** Every agent started; the user agent is handed over. */
    void onInitialized(UserAgent userAgent);

    void onInitializationFailed(Status status);
}
