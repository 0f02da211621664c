package com.netflix.mediaclient.service

import com.netflix.mediaclient.android.app.Status
import com.netflix.nfgsdk.internal.PlatformClientContext

/**
 * The platform's init result, and the agent that failed it, if one did.
 */
data class InitState(val status: Status, val failingAgent: Agent?) {
    companion object {
        /** The client context of the platform created last. */
        @JvmStatic
        var clientContext: PlatformClientContext? = null
    }
}
