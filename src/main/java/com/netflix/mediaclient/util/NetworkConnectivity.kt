package com.netflix.mediaclient.util

import android.content.Context

/**
 * Connectivity checks.
 */
object NetworkConnectivity {
    /** True when a network is connected. */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun isConnected(context: Context): Boolean = ConnectivityUtils.getActiveNetworkInfo(context)?.isConnected == true
}
