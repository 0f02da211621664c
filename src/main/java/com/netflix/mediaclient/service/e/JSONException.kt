package com.netflix.mediaclient.service.e

import com.netflix.mediaclient.android.app.JSONException as CommonStatus
import com.netflix.nfgsdk.internal.PlatformClientContext

/**
 * The single-sign-on agent: whether SSO and the shared logout between the NGP apps are turned off.
 * Both are on unless the SDK configuration turns them off.
 */
class JSONException(clientContext: PlatformClientContext) :
    com.netflix.mediaclient.service.JSONException(clientContext, emptyList()) {
    @Volatile
    private var ssoDisabled = false

    @Volatile
    private var sharedLogoutDisabled = false

    override fun AuthFailureError(): String = NAME

    override fun TimeoutError() {
        ParseError(CommonStatus.OK)
    }

    /** True when SSO is turned off. */
    fun valueOf(): Boolean = ssoDisabled

    /** True when the shared logout is turned off. */
    fun Request(): Boolean = sharedLogoutDisabled

    companion object {
        const val NAME = "sso"
    }
}
