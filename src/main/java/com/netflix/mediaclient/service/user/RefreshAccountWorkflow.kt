/*
 * Queries the signed-in account on an IO coroutine. It hands the owner guid and profiles to the
 * user manager, can tell the user status listeners, and posts the result to the main thread. The
 * companion's avatar size and profilesOf are also used by the password and SSO sign-ins, so all
 * three fill the user manager with profiles built the same way.
 */
package com.netflix.mediaclient.service.user

import android.os.Handler
import android.os.Looper
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.servicemgr.interface_.user.ProfileType
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.nfgsdk.internal.graphql.data.removeIfExclusiveContext as RefreshAccountQuery
import com.netflix.nfgsdk.internal.graphql.data.b.EngagementState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Reloads the signed-in account and its profiles from the server (RefreshAccount).
 */
class RefreshAccountWorkflow(private val userAgent: UserAgentImpl) {
    fun interface RefreshAccountCallback {
        fun onRefreshAccountDone(status: Status)
    }

    /** Refreshes; with notifyProfileChange the user status listeners hear of it too. */
    fun AuthFailureError(callback: RefreshAccountCallback?, notifyProfileChange: Boolean) {
        CoroutineScope(Dispatchers.IO).launch {
            val status: Status = try {
                // The query runs through userAgent.ParseError(), not through the MslAgent the
                // sign-in workflows use.
                val account = userAgent.ParseError().ParseError(RefreshAccountQuery(AVATAR_DIMENSION)).data?.account
                // A missing account gives SERVER_ERROR and leaves the user manager's account and
                // profiles as they were.
                if (account == null) {
                    CommonStatus.SERVER_ERROR
                } else {
                    val fields = account.accountFields
                    userAgent.userManager.onSignedIn(fields.ownerGuid, profilesOf(fields))
                    CommonStatus.OK
                }
            } catch (e: Exception) {
                Log.JSONException(TAG, "refreshAccount failed: $e")
                CommonStatus.NETWORK_ERROR
            }
            // Listeners are notified through userAgent.b_(), while the callback is posted to the
            // main looper, so the two may run on different threads.
            if (notifyProfileChange) {
                UserStatusNotifier.notifyProfileChange(userAgent.b_(), userAgent.userStatusListeners, status.NetworkError())
            }
            // The callback is optional; with null only the user manager and, if asked, the
            // listeners see the result.
            callback?.let { main.post { it.onRefreshAccountDone(status) } }
        }
    }

    companion object {
        private const val TAG = "nf_refreshAccount"
        private val main = Handler(Looper.getMainLooper())

        /** The avatar size the profiles are asked for. */
        val AVATAR_DIMENSION = EngagementState.AVATAR_SIZE_200

        /** The account's profiles as the user manager keeps them. */
        fun profilesOf(account: com.netflix.nfgsdk.internal.graphql.data.fragment.NetworkError): List<UserProfile> =
            account.profiles.map {
                val fields = it.profileFields
                // isKids true gives ProfileType.JFK, while false or null gives STANDARD, and a
                // null isPinLocked counts as unlocked. handleConfiguration is set only when the
                // identity configuration is the UPI variant carrying a UPI handle configuration;
                // otherwise it is null.
                UserProfile(
                    fields.guid,
                    fields.name,
                    if (fields.isKids == true) ProfileType.JFK else ProfileType.STANDARD,
                    fields.primaryLanguage,
                    fields.isPinLocked == true,
                    fullHandle = fields.publicIdentity?.handle?.fullHandle,
                    handleConfiguration = fields.publicIdentityConfiguration?.onUPIConfiguration?.handleConfiguration
                        ?.onUPIHandleConfiguration?.let { UserProfile.HandleConfiguration(it.handleMinLength, it.handleMaxLength, it.handlePattern) },
                )
            }
    }
}
