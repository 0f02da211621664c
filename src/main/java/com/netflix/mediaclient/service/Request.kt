/*
 * Names the request types whose strings tag debug events, and in ResourceLocationType builds the
 * init and logout events. The three mutable fields are global state set elsewhere, and each goes
 * into the init event only when it is non-null. Both senders log through Logger, flush at once,
 * and catch any Exception so a failure while building or sending does not reach the caller.
 */
package com.netflix.mediaclient.service

import android.content.Context
import android.os.Build
import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.DebugEvent
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.util.GsonUtils
import com.netflix.mediaclient.util.PackageUtils
import com.netflix.nfgsdk.internal.storage.NgpStoreApi
import org.json.JSONObject

enum class Request(val type: String) {
    SdkInit("sdkinit"),
    Logout("logout"),
    RemoteLog("remoteLog");
    object ResourceLocationType {
        /** The SDK's version, as the init event reports it. */
        const val SDK_VERSION = "0.12.1+426.22f913e8"

        @JvmStatic
        var userState: String? = null
        @JvmStatic
        var devMode: String? = null
        @JvmStatic
        var deviceIdStoreBlob: NgpStoreApi.NgpDeviceIdStoreBlob? = null

        @JvmStatic
        fun sendInitEvent(context: Context, initStatus: Status) {
            try {
                val logEntry = JSONObject()
                logEntry.put("type", SdkInit.type)
                deviceIdStoreBlob?.let {
                    logEntry.put("deviceIdStore", GsonUtils.getGson().toJson(it))
                }
                logEntry.put("ngpUserVer", SDK_VERSION)
                devMode?.let {
                    logEntry.put("devmod", it)
                }
                logEntry.put("packageName", context.packageName)
                logEntry.put("fingerPrint", Build.FINGERPRINT)
                logEntry.put("android_api_level", Build.VERSION.SDK_INT)
                logEntry.put("firstInstallTime", PackageUtils.getFirstInstallTime(context))
                logEntry.put("upgradeTime", PackageUtils.getLastUpdateTime(context))
                logEntry.put("statusCode", initStatus.JSONException().AuthFailureError())
                userState?.let {
                    logEntry.put("userState", it)
                }
                Logger.logEvent(DebugEvent(logEntry))
                Logger.flush()
            } catch (e: Exception) {
                // event logging is best effort
            }
        }

        @JvmStatic
        fun ParseError(reason: String) {
            try {
                val logEntry = JSONObject()
                logEntry.put("type", Logout.type)
                logEntry.put("reason", reason)
                Logger.logEvent(DebugEvent(logEntry))
                Logger.flush()
            } catch (e: Exception) {
                // event logging is best effort
            }
        }
    }
}
