package com.netflix.mediaclient.service.user;

/**
 * Told when the user signs in, logs out, or selects a profile.
 */
public interface UserStatusListener {
    void onLogin();

    void onLogout(UserAgent.LogoutReason logoutReason);

    void onProfileChange(boolean success);
}
