package com.netflix.android.api.events

import com.netflix.android.api.netflixsdk.NetflixSdkState

/**
 * Receives the SDK's events; registered through NetflixSdkComponents.registerEventReceiver.
 */
interface NetflixSdkEventHandler {
    /** The signed-in user or the current profile changed. */
    fun onUserStateChange(netflixSdkState: NetflixSdkState)

    /** An SDK screen came over the game. */
    fun onNetflixUiVisible()

    /** The last SDK screen over the game went away. */
    fun onNetflixUiHidden()
}
