package com.netflix.mediaclient.servicemgr.interface_.user

/**
 * A profile of the signed-in account. The gamer ids and token come when the profile is selected;
 * the handle and the rules a new handle follows come with the account.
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
    var fullHandle: String? = null,
    var handleConfiguration: HandleConfiguration? = null,
) {
    data class HandleConfiguration(val minLength: Int?, val maxLength: Int?, val pattern: String?)
}
