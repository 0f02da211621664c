/*
 * Selects a locked profile with the typed PIN through the user agent and reports each step through
 * navigateTo. Loading is sent at once, then Close or ShowError when the agent's callback runs. The
 * factory builds the view model on the platform's user agent.
 */
package com.netflix.mediaclient.ui.profiles_gate.pin

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserAgentCallback
import com.netflix.mediaclient.ui.profiles_gate.platformUserAgent

/** Selects a PIN-locked profile with the PIN the user typed. */
class ProfilePinViewModel(private val userAgent: UserAgent) : ViewModel() {
    sealed class Event {
        object Close : Event()
        data class ShowError(val status: Status) : Event()
        object Loading : Event()
        object NavigateToHandleCreationFlow : Event()
    }

    private val events = MutableLiveData<Event>()
    val navigateTo: LiveData<Event> = events

    fun submitPin(profileGuid: String, pin: String) {
        events.value = Event.Loading
        userAgent.selectProfile(profileGuid, pin, object : UserAgentCallback {
            override fun onProfileSelected(status: Status) {
                // Close when status.NetworkError() is true; any other status becomes ShowError
                // carrying that status.
                events.value = if (status.NetworkError()) Event.Close else Event.ShowError(status)
            }
        })
    }
}

class ProfilePinViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = ProfilePinViewModel(platformUserAgent()) as T
}
