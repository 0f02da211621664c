package com.netflix.mediaclient.util

import android.content.Context

object PackageUtils {
    /** When the app was first installed, in ms since the epoch. */
    @JvmStatic
    fun getFirstInstallTime(context: Context): Long =
        context.packageManager.getPackageInfo(context.packageName, 0).firstInstallTime

    /** When the app was last updated, in ms since the epoch. */
    @JvmStatic
    fun getLastUpdateTime(context: Context): Long =
        context.packageManager.getPackageInfo(context.packageName, 0).lastUpdateTime
}
