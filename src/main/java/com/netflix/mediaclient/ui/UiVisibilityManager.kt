package com.netflix.mediaclient.ui

import com.netflix.mediaclient.service.NetflixPlatformProvider

/**
 * Tells its listeners when the SDK's UI comes over the game and when it leaves, as the platform's
 * UI-visibility registry (the app visibility tracker) reports it.
 */
object UiVisibilityManager {
    fun interface UiVisibilityListener {
        fun onUiVisibilityChange(visible: Boolean)
    }

    /** Needs the platform to be created. */
    fun registerUiVisibilityChangeListener(listener: UiVisibilityListener) {
        checkNotNull(NetflixPlatformProvider.netflixPlatform).NoConnectionError().JSONException()
            .ParseError(object : com.netflix.nfgsdk.d.SdkUiVisibility.Listener {
                override fun ParseError() = listener.onUiVisibilityChange(true)

                override fun JSONException() = listener.onUiVisibilityChange(false)
            })
    }
}
