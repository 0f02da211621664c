/*
 * Runs each profile selection on an IO coroutine. It finds the profile among the user manager's
 * profiles, sends ProfileSwitch with its guid and the PIN, and turns the success or failure branch
 * of the answer into a Status. On success the profile object is updated in place and MslAgent
 * keeps its access token under its guid; OfflineProfileSelector later requires that stored token.
 * The user manager and the logging agent are then told. Whatever the outcome, listeners hear
 * through UserStatusNotifier and the callback gets the status on the handler's thread.
 */
package com.netflix.mediaclient.service.user

import android.os.Handler
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.StatusCode
import com.netflix.nfgsdk.internal.graphql.data.logPriorityEvent as ProfileSwitchMutation
import com.netflix.nfgsdk.internal.graphql.data.b.ContextType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Selects a profile online (ProfileSwitch): the server checks the PIN and hands the profile its
 * gamer ids and access token, and the message-security agent keeps the profile's user token.
 */
class OnlineProfileSelector(
    private val handler: Handler,
    private val userAgent: UserAgentImpl,
    private val mslAgent: com.netflix.mediaclient.service.msl.MslAgent,
    private val loggingAgent: com.netflix.mediaclient.service.logging.LoggingAgent,
) : ProfileSelector {
    override fun selectProfile(profileId: String?, pin: String?, callback: UserAgentCallback?) {
        CoroutineScope(Dispatchers.IO).launch {
            val profile = userAgent.userManager.`Request$ResourceLocationType`()?.find { it.profileGuid == profileId }
            // An id not among the user manager's profiles ends here with
            // SWITCH_PROFILE_UNKNOWN_ID, without a network call.
            val status: Status = if (profile == null) {
                CommonStatus.SWITCH_PROFILE_UNKNOWN_ID
            } else try {
                val switch = mslAgent.ParseError().JSONException(ProfileSwitchMutation(profile.profileGuid, pin)).data?.ngpProfileSwitch
                val success = switch?.onNGPProfileSwitchSuccess
                val failure = switch?.onNGPProfileSwitchFailure
                // Success is checked first; an answer with neither branch gives
                // MSL_SWITCH_PROFILE_FAILED.
                when {
                    success != null -> {
                        // The new ids and token are written before onProfileSelected, so the user
                        // manager gets the profile already carrying them.
                        profile.gamerAccessToken = success.accessToken.token
                        profile.gamerProfileId = success.ngpProfile.id
                        profile.loggingId = success.ngpProfile.loggingId
                        profile.ucid = success.ngpAuthenticatedUser?.id
                        mslAgent.NetworkError(profile.profileGuid, success.accessToken.token)
                        userAgent.userManager.onProfileSelected(profile)
                        loggingAgent.`Request$ResourceLocationType`()
                        CommonStatus.OK
                    }
                    // The code comes from statusCodeOf and the message is the server's localized
                    // string, which may be null.
                    failure != null -> NetflixStatus(statusCodeOf(failure.reason)).apply { setMessage(failure.localizedString?.value) }
                    else -> CommonStatus.MSL_SWITCH_PROFILE_FAILED
                }
            } catch (e: Exception) {
                Log.JSONException(TAG, "profile switch failed: $e")
                // Any exception, whether from the network or from reading the answer, maps to
                // NETWORK_ERROR; nothing on the profile is changed unless the success branch ran.
                CommonStatus.NETWORK_ERROR
            }
            Log.NetworkError(TAG, "selectProfile $profileId: $status")
            // Listeners are told on every path, a failed one included, with the status's
            // NetworkError() result as the flag.
            UserStatusNotifier.notifyProfileChange(handler, userAgent.userStatusListeners, status.NetworkError())
            callback?.let { handler.post { it.onProfileSelected(status) } }
        }
    }

    companion object {
        private const val TAG = "nf_profileSwitch"

        /**
         * Maps the failure reason to a code, for example PROFILE_ACCESS_PIN_NOT_SUPPLIED gives
         * PROFILE_ACCESS_PIN_INCORRECT, and PROFILE_DELETED gives the same
         * SWITCH_PROFILE_UNKNOWN_ID as a local lookup miss. Any reason not listed gives
         * MSL_SWITCH_PROFILE_FAILED.
         */
        private fun statusCodeOf(reason: ContextType): StatusCode = when (reason) {
            ContextType.PROFILE_ACCESS_PIN_INCORRECT, ContextType.PROFILE_ACCCESS_PIN_INCORRECT,
            ContextType.PROFILE_ACCESS_PIN_NOT_SUPPLIED -> StatusCode.PROFILE_ACCESS_PIN_INCORRECT
            ContextType.PROFILE_NOT_MATURE_ENOUGH -> StatusCode.SWITCH_PROFILE_NOT_MATURE_ENOUGH
            ContextType.PROFILE_DELETED, ContextType.CUSTOMER_NOT_FOUND -> StatusCode.SWITCH_PROFILE_UNKNOWN_ID
            ContextType.PASSPORT_NOT_AVAILABLE, ContextType.PASSPORT_INVALID,
            ContextType.AUTHORIZATION_FAILURE -> StatusCode.NGP_PROFILE_SWITCH_AUTHENTICATION_ERROR
            else -> StatusCode.MSL_SWITCH_PROFILE_FAILED
        }
    }
}
