package com.netflix.mediaclient.service.user

import android.content.Context
import android.os.Handler
import com.netflix.mediaclient.android.app.Status
import com.netflix.nfgsdk.internal.storage.NgpStoreApi

/**
 * Hands the user agent's results to its callers on the handler's thread.
 */
object ExtLogger {
    /** When this app last started a sign-in, as the user agent stamps it. */
    private const val LOGOUT_FINISH_TIME = "pref_ngp_logout_serviced_time"

    /**
     * True when the logout blob tells of a logout made after this app last signed in or logged out,
     * so this app has to log out too.
     */
    @JvmStatic
    fun NetworkError(context: Context, logoutStore: NgpStoreApi.LogoutStoreBlob?): Boolean =
        logoutStore != null && logoutStore.logoutTime > com.netflix.mediaclient.util.eventAdded.ParseError(context, LOGOUT_FINISH_TIME, 0L)

    @JvmStatic
    fun JSONException(handler: Handler, shouldLogout: Boolean, callback: UserAgent.SharedLogoutCheckCallback) {
        handler.post { callback.onSharedLogoutCheckDone(shouldLogout) }
    }

    @JvmStatic
    fun JSONException(handler: Handler, status: Status, accountOwnerGuid: String?, callback: UserAgentCallback) {
        handler.post { callback.onLoginComplete(status, accountOwnerGuid) }
    }
}
