package com.netflix.mediaclient.ui

import androidx.fragment.app.FragmentActivity

/**
 * Base of the SDK's own screens. The app visibility tracker counts started instances to tell when
 * the SDK UI is shown or hidden.
 */
abstract class SdkBaseActivity : FragmentActivity() {
    abstract val netflixActivityName: NetflixActivityStateManager.NetflixActivityName

    /** The network came or went; a screen that shows what needs it overrides this. */
    open fun onNetworkChange() {}
}
