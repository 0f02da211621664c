package com.netflix.mediaclient.service.user;

import com.netflix.mediaclient.service.Agent;
import com.netflix.mediaclient.service.msl.MSLUserCredentialRegistry;
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile;

/**
 * The user agent: who is signed in, with which profile, and the sign-in, profile and logout
 * flows.
 */
public interface UserAgent extends Agent {

    enum UserState {
        NotSignedIn,
        SignedIn,
        /** Signed in, but no profile is selected yet. */
        SignedInForceSelectProfile
    }

    enum LogoutReason {
        UserInitiated("userInitiated"),
        SharedLogout("sharedLogout"),
        MSL("msl"),
        NgpAccessDeniedLogoutSuggested("ngpAccessDeniedLogoutSuggested");

        private final String reason;

        LogoutReason(String reason) {
            this.reason = reason;
        }

        /** The reason as the logout event carries it. */
        public String JSONException() {
            return reason;
        }
    }

    interface SharedLogoutCheckCallback {
        /** True when another NGP app logged out after this one last signed in. */
        void onSharedLogoutCheckDone(boolean shouldLogout);
    }

    interface NgpLoginConfigCallback {
        /** The configuration is null unless the status is a success. */
        void onNgpLoginConfig(com.netflix.mediaclient.android.app.Status status,
                              com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery.Data config);
    }

    /** Starts the sign-in: SSO from another NGP app when there is a token, else the password screen. */
    void startSsoFlow();

    void performSharedLogoutCheck(SharedLogoutCheckCallback callback);

    void loginUser(LoginParams loginParams, UserAgentCallback callback);

    void addListener(UserStatusListener listener);

    void removeListener(UserStatusListener listener);

    boolean oneTimeDeleteUserData();

    void getNgpLoginConfiguration(NgpLoginConfigCallback callback);

    String getCurrentAppLanguage();

    UserProfile getCurrentProfile();

    String getCurrentProfileGuid();

    MSLUserCredentialRegistry getMSLUserCredentialRegistry();

    MSLUserCredentialRegistry getMSLUserCredentialRegistry(String profileId);

    boolean isCurrentProfileActivated();

    UserState getUserState();

    UserProfile[] getAllProfiles();

    void selectProfile(String profileId, String pin, UserAgentCallback callback);

    void refreshProfiles(RefreshAccountWorkflow.RefreshAccountCallback callback);

    void requestMslLogout();

    void requestNgpAccessLogout(LogoutReason logoutReason, UserAgentCallback callback);

    void requestSharedLogout();

    void logoutUser(UserAgentCallback callback);

    boolean isUserLoggedIn();
}
