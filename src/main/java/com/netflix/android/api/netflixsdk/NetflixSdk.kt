package com.netflix.android.api.netflixsdk

import android.app.Activity

/**
 * The SDK itself, as returned by NetflixSdkComponents.getNetflixSdk.
 */
interface NetflixSdk {
    /** The current player's profile; null while nobody is signed in. */
    val currentProfile: NetflixProfile?

    /**
     * Checks that the player may play (sign-in, profile choice, access to this game); [callback]
     * gets the outcome's status code, "OK" when access is granted.
     */
    fun checkUserAuth(callback: (statusCode: String) -> Unit)

    /** Shows the button that opens the SDK's menu over the game's activity. */
    fun showNetflixAccessButton(activity: Activity)

    fun hideNetflixAccessButton(activity: Activity)
}
