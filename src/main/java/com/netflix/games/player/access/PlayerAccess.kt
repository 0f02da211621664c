package com.netflix.games.player.access

import android.app.Activity
import com.netflix.android.api.common.NetflixSdkComponents
import com.netflix.android.api.events.NetflixSdkEventHandler
import com.netflix.android.api.netflixsdk.NetflixProfile
import com.netflix.android.api.netflixsdk.NetflixSdkState
import com.netflix.games.Callback
import com.netflix.games.resultOf

/** Receives the player-access and SDK UI events. */
interface EventHandler {
    fun onPlayerAccessChanged(playerAccessEvent: PlayerAccessEvent)

    fun onNetflixUiShown()

    fun onNetflixUiHidden()
}

/** The player's profile now and before the change; null where nobody is signed in. */
class PlayerAccessEvent(val current: NetflixProfile?, val previous: NetflixProfile?)

/** The player's access to the game and the SDK's access button. */
class PlayerAccessApi internal constructor(private val components: NetflixSdkComponents) {
    fun registerEventHandler(handler: EventHandler) =
        components.registerEventReceiver(object : NetflixSdkEventHandler {
            override fun onUserStateChange(netflixSdkState: NetflixSdkState) = handler.onPlayerAccessChanged(
                PlayerAccessEvent(netflixSdkState.currentProfile, netflixSdkState.previousProfile)
            )

            override fun onNetflixUiVisible() = handler.onNetflixUiShown()

            override fun onNetflixUiHidden() = handler.onNetflixUiHidden()
        })

    /** Checks the player's access; on success the result carries no data. */
    fun requestPlayerAccess(callback: Callback<Unit>) =
        components.netflixSdk.checkUserAuth { status -> callback.onResult(resultOf(status, Unit)) }

    fun showNetflixAccessButton(activity: Activity) = components.netflixSdk.showNetflixAccessButton(activity)

    fun hideNetflixAccessButton(activity: Activity) = components.netflixSdk.hideNetflixAccessButton(activity)
}
