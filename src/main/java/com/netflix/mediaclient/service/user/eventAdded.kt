package com.netflix.mediaclient.service.user

import android.os.Handler

/**
 * Tells the user status listeners, each on the handler's thread.
 */
object eventAdded {
    /** The user signed in. */
    @JvmStatic
    fun NoConnectionError(handler: Handler, listeners: Collection<UserStatusListener>) {
        listeners.forEach { handler.post { it.onLogin() } }
    }

    /** The user logged out. */
    @JvmStatic
    fun ParseError(handler: Handler, listeners: Collection<UserStatusListener>, reason: UserAgent.LogoutReason) {
        listeners.forEach { handler.post { it.onLogout(reason) } }
    }

    /** A profile was selected, or its selection failed. */
    @JvmStatic
    fun JSONException(handler: Handler, listeners: Collection<UserStatusListener>, success: Boolean) {
        listeners.forEach { handler.post { it.onProfileChange(success) } }
    }
}
