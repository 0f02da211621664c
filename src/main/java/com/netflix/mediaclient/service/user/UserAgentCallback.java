package com.netflix.mediaclient.service.user;

import com.netflix.mediaclient.android.app.Status;

/**
 * Told how a sign-in, a profile selection or a logout asked of the user agent ended; each method
 * does nothing unless overridden.
 */
public interface UserAgentCallback {
    /** The sign-in ended; on success the id of the account signed in comes with it. */
    default void onLoginComplete(Status status, String accountOwnerGuid) {
    }

    default void onProfileSelected(Status status) {
    }

    default void onLogoutComplete(Status status, String message) {
    }
}
