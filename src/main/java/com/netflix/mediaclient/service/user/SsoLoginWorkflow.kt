/*
 * Signs in in two steps. It first reads the SSO blob from the NGP store. If a token is there, it
 * sends NgpSSOLogin on an IO coroutine with that token, the shared avatar size and the current app
 * language. A success fills the user manager just as the password sign-in does. Each outcome, a
 * missing token included, ends in a callback posted to the handler.
 */
package com.netflix.mediaclient.service.user

import android.os.Handler
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.nfgsdk.internal.graphql.data.b.prepareForSending as SsoLoginFailureCause
import com.netflix.nfgsdk.internal.graphql.data.removeContext as NgpSsoLogin
import com.netflix.nfgsdk.internal.storage.NgpStoreApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The single sign-on: signs in with the SSO token that another NGP app on the device wrote
 * (NgpSSOLogin). With no token the status is SIGNIN_NO_SSO_TOKEN.
 */
class SsoLoginWorkflow(
    private val handler: Handler,
    private val userAgent: UserAgentImpl,
    private val mslAgent: com.netflix.mediaclient.service.msl.MslAgent,
    private val ngpStore: NgpStoreApi,
) {
    fun NetworkError(callback: (Status) -> Unit) {
        ngpStore.readSsoStore(object : NgpStoreApi.ReadCallback<NgpStoreApi.NgpSsoStoreBlob>() {
            override fun onNgpStoreReadDone(blob: NgpStoreApi.NgpSsoStoreBlob?) {
                val token = blob?.ssoToken
                // A null blob or a blob without a token gives SIGNIN_NO_SSO_TOKEN and no network
                // call.
                if (token == null) {
                    handler.post { callback(CommonStatus.SIGNIN_NO_SSO_TOKEN) }
                } else {
                    // Runs on whatever thread the store calls back on; login moves the work onto
                    // its own IO coroutine.
                    login(token, callback)
                }
            }

            // Only a blob that carries a token counts as a valid read.
            override fun isResponseValid(blob: NgpStoreApi.NgpSsoStoreBlob?): Boolean = blob?.ssoToken != null
        })
    }

    private fun login(token: String, callback: (Status) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            val status: Status = try {
                val login = mslAgent.ParseError()
                    .JSONException(NgpSsoLogin(token, RefreshAccountWorkflow.AVATAR_DIMENSION, userAgent.getCurrentAppLanguage()))
                    .data?.ngpSSOLogin
                val account = login?.onNGPSSOLoginSuccess?.account?.accountFields
                when {
                    account != null -> {
                        userAgent.userManager.onSignedIn(account.ownerGuid, RefreshAccountWorkflow.profilesOf(account))
                        CommonStatus.OK
                    }
                    // TOKEN_INVALID, INELIGIBLE and APP_UPDATE_REQUIRED each have their own
                    // status. Any other cause, like an answer with neither branch, gives
                    // CONSUME_SSO_TOKEN_FAILURE.
                    login?.onNGPSSOLoginFailure != null -> when (login.onNGPSSOLoginFailure.cause) {
                        SsoLoginFailureCause.TOKEN_INVALID -> CommonStatus.CONSUME_SSO_TOKEN_INVALID
                        SsoLoginFailureCause.INELIGIBLE -> CommonStatus.USER_SIGNIN_FAILURE_INELIGIBLE
                        SsoLoginFailureCause.APP_UPDATE_REQUIRED -> CommonStatus.NGP_ACCESS_APP_UPDATE_REQUIRED
                        else -> CommonStatus.CONSUME_SSO_TOKEN_FAILURE
                    }
                    else -> CommonStatus.CONSUME_SSO_TOKEN_FAILURE
                }
            } catch (e: Exception) {
                Log.JSONException(TAG, "sso login failed: $e")
                // Unlike the password sign-in, an exception gives CONSUME_SSO_TOKEN_FAILURE rather
                // than NETWORK_ERROR. The caller therefore cannot tell a network failure from a
                // failed token.
                CommonStatus.CONSUME_SSO_TOKEN_FAILURE
            }
            // The callback always runs on the handler's thread, matching the no-token path above.
            handler.post { callback(status) }
        }
    }

    companion object {
        private const val TAG = "nf_ssoLogin"
    }
}
