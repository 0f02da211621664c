package com.netflix.mediaclient.service.user

import android.os.Handler

/**
 * Tells the user status listeners, each on the handler's thread.
 */
object UserStatusNotifier {
    /** The user signed in. */
    @JvmStatic
    fun notifyLogin(handler: Handler, listeners: Collection<UserStatusListener>) {
        listeners.forEach { handler.post { it.onLogin() } }
    }

    /** The user logged out. */
    @JvmStatic
    fun notifyLogout(handler: Handler, listeners: Collection<UserStatusListener>, reason: UserAgent.LogoutReason) {
        listeners.forEach { handler.post { it.onLogout(reason) } }
    }

    /** A profile was selected, or its selection failed. */
    @JvmStatic
    fun notifyProfileChange(handler: Handler, listeners: Collection<UserStatusListener>, success: Boolean) {
        listeners.forEach { handler.post { it.onProfileChange(success) } }
    }
}
