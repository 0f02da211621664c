package com.netflix.mediaclient.service.user

import android.os.Handler
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status

/**
 * Selects a profile while offline: only a profile of the account that kept its user token from an
 * earlier selection can be selected. The PIN can't be checked offline; that earlier selection
 * checked it.
 */
class OfflineProfileSelector(
    private val handler: Handler,
    private val userAgent: UserAgentImpl,
    private val mslAgent: com.netflix.mediaclient.service.msl.MslAgent,
    private val loggingAgent: com.netflix.mediaclient.service.logging.LoggingAgent,
) : ProfileSelector {
    override fun selectProfile(profileId: String?, pin: String?, callback: UserAgentCallback?) {
        val profile = userAgent.userManager.`Request$ResourceLocationType`()?.find { it.profileGuid == profileId }
        val status: Status = when {
            profile == null -> CommonStatus.SWITCH_PROFILE_OFFLINE_IDS_MISSING
            !mslAgent.NoConnectionError(profileId) -> CommonStatus.SWITCH_PROFILE_OFFLINE_USERID_TOKEN_MISSING
            else -> {
                userAgent.userManager.onProfileSelected(profile)
                loggingAgent.`Request$ResourceLocationType`()
                CommonStatus.OK
            }
        }
        Log.NetworkError(TAG, "selectProfile offline $profileId: $status")
        UserStatusNotifier.notifyProfileChange(handler, userAgent.userStatusListeners, status.NetworkError())
        callback?.let { handler.post { it.onProfileSelected(status) } }
    }

    companion object {
        private const val TAG = "nf_profileSelectOffline"
    }
}
