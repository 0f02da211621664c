package com.netflix.mediaclient.ui.identity

import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.nfgsdk.internal.playeridentity.ParseError
import com.netflix.nfgsdk.internal.playeridentity.network.CheckHandleAvailabilityRequest
import com.netflix.nfgsdk.internal.playeridentity.network.SetHandleRequest
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * What the handle screen reads and changes through the user agent: the account's profiles, and
 * the current profile's handle at the server. Without a user agent (no platform) the profiles come
 * with the status dumpExlusiveSessions and the handle requests give no result.
 */
class IdentityRepository(private val userAgent: UserAgent?) {
    /** Reloads the account; the callback gets the status, the profiles and the current profile. */
    fun getProfilesList(callback: (Status?, List<UserProfile>?, UserProfile?) -> Unit) {
        if (userAgent == null) {
            callback(CommonStatus.NGP_PLATFORM_NOT_CREATED, null, null)
            return
        }
        userAgent.refreshProfiles { status ->
            callback(status, userAgent.allProfiles?.toList(), userAgent.currentProfile)
        }
    }

    suspend fun checkHandleAvailability(handle: String): CheckHandleAvailabilityRequest.Result? =
        userAgent?.let { CheckHandleAvailabilityRequest(it, handle).checkAvailability() }

    /** Sets the handle at the server; once it is set, the profile is reloaded with it. */
    suspend fun setHandle(handle: String): SetHandleRequest.Result? {
        val agent = userAgent ?: return null
        val result = SetHandleRequest(agent, handle).execute()
        if (result.status == ParseError.Ok) {
            suspendCoroutine { done -> agent.refreshProfiles { done.resume(Unit) } }
        }
        return result
    }
}
