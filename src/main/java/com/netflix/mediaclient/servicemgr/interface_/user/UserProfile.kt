package com.netflix.mediaclient.servicemgr.interface_.user

/**
 * A profile of the signed-in account. The gamer ids and token come when the profile is selected.
 */
data class UserProfile(
    val profileGuid: String,
    val profileName: String?,
    val profileType: ProfileType,
    val primaryLanguage: String?,
    val isPinLocked: Boolean,
    var gamerAccessToken: String? = null,
    var gamerProfileId: String? = null,
    var loggingId: String? = null,
    var ucid: String? = null,
)
