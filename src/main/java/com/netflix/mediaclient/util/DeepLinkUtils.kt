package com.netflix.mediaclient.util

import android.content.Intent

/**
 * Reads the SDK's deep link from an intent that opened the game: the bundle the SDK puts in the
 * intent's extras, with the link's source and its shared context.
 */
object DeepLinkUtils {
    private const val EXTRA_SDK_DEEPLINK = "nf_sdk_deeplink"

    class SdkDeepLink(@JvmField val source: String?, @JvmField val sharedContext: String?)

    /** Null when the intent carries none. */
    @JvmStatic
    fun getSdkDeepLink(intent: Intent): SdkDeepLink? = intent.getBundleExtra(EXTRA_SDK_DEEPLINK)?.let {
        SdkDeepLink(it.getString("source"), it.getString("sharedContext"))
    }
}
