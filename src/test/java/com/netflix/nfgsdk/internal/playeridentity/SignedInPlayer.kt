package com.netflix.nfgsdk.internal.playeridentity

import com.netflix.android.api.common.NetflixSdkComponents
import com.netflix.android.api.netflixsdk.NetflixSdkProvider
import com.netflix.android.api.player.NetflixPlayerIdentity
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.runUntil
import com.netflix.mediaclient.service.user.LoginParams
import com.netflix.mediaclient.service.user.UserAgentCallback
import com.netflix.mediaclient.service.user.UserAgentImpl
import com.netflix.mediaclient.ui.identity.IdentityRepository
import com.netflix.nfgsdk.internal.userAgent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.robolectric.RuntimeEnvironment

/**
 * The SDK as a game builds it, with [loginId] signed in with a password at the game server (which
 * must be started) and, unless [select] is null, its profile of that index selected.
 */
fun signedInSdk(loginId: String, select: Int? = 0): NetflixSdkComponents {
    val sdk = NetflixSdkProvider.createNetflixSdkComponentProvider(RuntimeEnvironment.getApplication())
    runUntil { NetflixPlatformProvider.netflixPlatform?.NoConnectionError()?.NetworkError(UserAgentImpl::class.java)?.isReady() == true }
    val statuses = mutableListOf<Status>()
    val callback = object : UserAgentCallback {
        override fun onLoginComplete(status: Status, accountOwnerGuid: String?) { statuses += status }
        override fun onProfileSelected(status: Status) { statuses += status }
    }
    userAgent().loginUser(LoginParams(loginId, "secret"), callback)
    runUntil { statuses.size == 1 }
    if (select != null) selectProfile(select)
    return sdk
}

/** Selects the signed-in account's profile of that index. */
fun selectProfile(index: Int) {
    var done = false
    userAgent().selectProfile(userAgent().allProfiles!![index].profileGuid, null, object : UserAgentCallback {
        override fun onProfileSelected(status: Status) { done = true }
    })
    runUntil { done }
}

/** Sets the current profile's handle as the handle screen does, running the main looper meanwhile. */
fun setHandle(handle: String) {
    var done = false
    CoroutineScope(Dispatchers.IO).launch {
        IdentityRepository(userAgent()).setHandle(handle)
        done = true
    }
    runUntil { done }
}

/** Looks the players up by id, running the main looper until the answer comes. */
fun NetflixPlayerIdentity.lookUp(ids: List<String>): NetflixPlayerIdentity.GetPlayerIdentitiesResult {
    var result: NetflixPlayerIdentity.GetPlayerIdentitiesResult? = null
    getPlayerIdentities(ids, object : NetflixPlayerIdentity.GetPlayerIdentitiesCallback {
        override fun onGetPlayerIdentities(answer: NetflixPlayerIdentity.GetPlayerIdentitiesResult) { result = answer }
    })
    runUntil { result != null }
    return result!!
}
