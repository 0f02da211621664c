package com.netflix.mediaclient.service.user

import android.content.Context
import android.os.Handler
import com.netflix.mediaclient.service.AgentRepository
import com.netflix.mediaclient.service.msl.MSLUserCredentialRegistry
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.util.GsonUtils
import com.netflix.nfgsdk.internal.PlatformClientContext

/**
 * The user manager: the signed-in account, its profiles and the selected one. It keeps them in
 * the app's private preferences, so they last across restarts until a logout.
 */
class UserManager(clientContext: PlatformClientContext, private val handler: Handler, private val repository: AgentRepository) {
    private val prefs = clientContext.JSONException().getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    @Volatile
    private var account: Account? = null

    private data class Account(val ownerGuid: String, val profiles: List<UserProfile>, val currentProfileGuid: String?)

    /** Loads the user kept from an earlier run. */
    fun ParseError() {
        account = prefs.getString(KEY, null)?.let { GsonUtils.getGson().fromJson(it, Account::class.java) }
    }

    /** The selected profile, or null. */
    fun NoConnectionError(): UserProfile? = account?.let { a -> a.profiles.find { it.profileGuid == a.currentProfileGuid } }

    /** Keeps a changed profile of the account. */
    fun NoConnectionError(profile: UserProfile) {
        account?.let { a -> store(a.copy(profiles = a.profiles.map { if (it.profileGuid == profile.profileGuid) profile else it })) }
    }

    /** The credentials of the selected profile. */
    fun AuthFailureError(): MSLUserCredentialRegistry = ProfileCredentialRegistry(NoConnectionError()?.profileGuid)

    /** True when a profile is selected and holds its gamer access token. */
    fun sendPriority(): Boolean = NoConnectionError()?.gamerAccessToken != null

    fun valueOf(): UserAgent.UserState = when {
        account == null -> UserAgent.UserState.NotSignedIn
        NoConnectionError() == null -> UserAgent.UserState.SignedInForceSelectProfile
        else -> UserAgent.UserState.SignedIn
    }

    /** The account's profiles, or null when nobody is signed in. */
    fun `Request$ResourceLocationType`(): List<UserProfile>? = account?.profiles

    /** The id of the signed-in account, or null. */
    fun JSONException(): String? = account?.ownerGuid

    /**
     * A sign-in or a refresh: the account and its profiles. A profile the account had before keeps
     * its gamer ids and token, and stays selected if it was.
     */
    fun onSignedIn(ownerGuid: String, profiles: List<UserProfile>) {
        val before = account?.takeIf { it.ownerGuid == ownerGuid }
        val merged = profiles.map { p ->
            before?.profiles?.find { it.profileGuid == p.profileGuid }
                ?.let { p.copy(gamerAccessToken = it.gamerAccessToken, gamerProfileId = it.gamerProfileId, loggingId = it.loggingId, ucid = it.ucid) } ?: p
        }
        store(Account(ownerGuid, merged, before?.currentProfileGuid?.takeIf { guid -> merged.any { it.profileGuid == guid } }))
    }

    /** The profile is now the selected one. */
    fun onProfileSelected(profile: UserProfile) {
        account?.let { a -> store(a.copy(profiles = a.profiles.map { if (it.profileGuid == profile.profileGuid) profile else it }, currentProfileGuid = profile.profileGuid)) }
    }

    /** A logout: the account is forgotten. */
    fun NetworkError(reason: UserAgent.LogoutReason) {
        store(null)
    }

    /** Reloads what is kept, dropping anything held only in memory. */
    fun values() {
        ParseError()
    }

    private fun store(account: Account?) {
        this.account = account
        prefs.edit().putString(KEY, account?.let { GsonUtils.getGson().toJson(it) }).apply()
    }

    companion object {
        private const val PREFS = "nf_user"
        private const val KEY = "account"
    }
}
