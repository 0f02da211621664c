package com.netflix.mediaclient.service.user

/** Selects a profile of the signed-in account, online or offline. */
interface ProfileSelector {
    fun selectProfile(profileId: String?, pin: String?, callback: UserAgentCallback?)
}
