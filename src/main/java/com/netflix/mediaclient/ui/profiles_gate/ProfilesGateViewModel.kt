package com.netflix.mediaclient.ui.profiles_gate

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserAgentCallback
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile

/**
 * The profiles gate: the account's profiles, and the selection of one of them through the user
 * agent. What the screen must do next comes as an [Event].
 */
class ProfilesGateViewModel(private val userAgent: UserAgent) : ViewModel() {
    sealed class Event {
        object Close : Event()
        object NavigateToHandleFlow : Event()
        data class ShowPinDialog(val profile: UserProfile) : Event()
        object ShowLoading : Event()
        data class ShowError(val status: Status, val localizedMessage: String?) : Event()
    }

    private val events = MutableLiveData<Event>()
    val navigateTo: LiveData<Event> = events

    private val profileList = MutableLiveData(userAgent.allProfiles.orEmpty().toList())
    val profiles: LiveData<List<UserProfile>> = profileList

    /** Reloads the account's profiles from the server. */
    fun refreshProfilesList() {
        userAgent.refreshProfiles { status ->
            if (status.NetworkError()) {
                profileList.value = userAgent.allProfiles.orEmpty().toList()
            } else {
                events.value = Event.ShowError(status, status.NoConnectionError())
            }
        }
    }

    /** A profile locked by a PIN asks for it first; any other is selected at once. */
    fun selectProfile(profile: UserProfile) {
        if (profile.isPinLocked) {
            events.value = Event.ShowPinDialog(profile)
            return
        }
        events.value = Event.ShowLoading
        userAgent.selectProfile(profile.profileGuid, null, object : UserAgentCallback {
            override fun onProfileSelected(status: Status) {
                events.value = if (status.NetworkError()) Event.Close else Event.ShowError(status, status.NoConnectionError())
            }
        })
    }

    fun logout() {
        userAgent.logoutUser(object : UserAgentCallback {
            override fun onLogoutComplete(status: Status, message: String?) {
                events.value = Event.Close
            }
        })
    }
}

/** Makes the gate's view model with the platform's user agent. */
class ProfilesGateViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = ProfilesGateViewModel(platformUserAgent()) as T
}

/** The user agent of the running platform; the SDK's screens open only once it has started. */
internal fun platformUserAgent(): UserAgent =
    checkNotNull(NetflixPlatformProvider.netflixPlatform?.NoConnectionError()?.NetworkError(UserAgent::class.java))
