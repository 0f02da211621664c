package com.netflix.mediaclient.service.e

import android.os.Build
import com.apollographql.apollo3.api.Optional
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.d.ConfigFetcher
import com.netflix.nfgsdk.internal.graphql.data.b.isDisabled as AndroidConfigParams
import kotlinx.coroutines.runBlocking

/**
 * The single-sign-on agent: whether SSO and the shared logout between the NGP apps are turned off.
 * The SDK configuration (NgpSdkConfig) says so; until it has been read, both are on.
 */
class SsoAgent(clientContext: PlatformClientContext) :
    com.netflix.mediaclient.service.AgentImpl(clientContext, listOf(com.netflix.mediaclient.service.d.NetworkAgent.NAME)) {
    @Volatile
    private var ssoDisabled = false

    @Volatile
    private var sharedLogoutDisabled = false

    override fun agentName(): String = NAME

    /** Reads the configuration; a failure to read it leaves both on and fails nothing. */
    override fun TimeoutError() {
        try {
            val params = AndroidConfigParams(manufacturer = Optional.present(Build.MANUFACTURER),
                modelName = Optional.present(Build.MODEL), osApi = Optional.present(Build.VERSION.SDK_INT))
            val config = runBlocking { ConfigFetcher(params, ParseError()).fetch() }?.androidSdkConfig
            ssoDisabled = config?.isSsoDisabled == true
            sharedLogoutDisabled = config?.isSharedLogoutDisabled == true
        } catch (e: Exception) {
            Log.JSONException(TAG, "SDK configuration not read: $e")
        }
        ParseError(CommonStatus.OK)
    }

    /** True when SSO is turned off. */
    fun valueOf(): Boolean = ssoDisabled

    /** True when the shared logout is turned off. */
    fun Request(): Boolean = sharedLogoutDisabled

    companion object {
        const val NAME = "sso"
        private const val TAG = "nf_ssoAgent"
    }
}
