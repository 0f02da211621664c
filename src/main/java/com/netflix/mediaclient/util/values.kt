package com.netflix.mediaclient.util

import android.content.Context

/**
 * Connectivity checks.
 */
object values {
    /** True when a network is connected. */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun JSONException(context: Context): Boolean = ConnectivityUtils.getActiveNetworkInfo(context)?.isConnected == true
}
