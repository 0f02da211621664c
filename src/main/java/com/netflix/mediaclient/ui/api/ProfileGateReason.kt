package com.netflix.mediaclient.ui.api

/** Why the profiles gate is opened. */
enum class ProfileGateReason {
    ssoTokenSignIn,
    currentProfileIncomplete,
}
