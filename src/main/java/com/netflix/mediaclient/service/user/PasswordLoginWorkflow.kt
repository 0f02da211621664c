/*
 * Builds the credentials from LoginParams, sends NgpLogin on an IO coroutine, and reduces the
 * answer to one Status posted to the callback on the handler's thread. A success hands the
 * account's owner guid and its profiles, shaped by RefreshAccountWorkflow.profilesOf, to the user
 * manager. A failure cause maps through statusOf. No profile is selected here; that is left to a
 * ProfileSelector.
 */
package com.netflix.mediaclient.service.user

import android.os.Handler
import com.apollographql.apollo3.api.Optional
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.nfgsdk.internal.graphql.data.VolleyError
import com.netflix.nfgsdk.internal.graphql.data.b.start as LoginFailureCause
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The password sign-in (NgpLogin): on success the account and its profiles go to the user
 * manager.
 */
class PasswordLoginWorkflow(
    private val handler: Handler,
    private val userAgent: UserAgentImpl,
    private val mslAgent: com.netflix.mediaclient.service.msl.MslAgent,
) {
    fun interface LoginCallback {
        fun onLoginComplete(status: Status)
    }

    fun JSONException(loginParams: LoginParams, callback: LoginCallback) {
        CoroutineScope(Dispatchers.IO).launch {
            val status: Status = try {
                // The country code is sent only for a phone number. An email login sends Absent
                // even when a country code is set, and a phone number with a null code also gives
                // Absent through presentIfNotNull.
                val credentials = com.netflix.nfgsdk.internal.graphql.data.b.removeExclusiveContext(
                    loginParams.userLoginId, loginParams.password,
                    if (loginParams.isPhoneNumber) Optional.presentIfNotNull(loginParams.countryCode) else Optional.Absent,
                )
                // Uses the same avatar size as the account refresh and SSO sign-in, so the
                // profiles come back alike whichever path signed in.
                val login = mslAgent.ParseError()
                    .JSONException(VolleyError(credentials, null, RefreshAccountWorkflow.AVATAR_DIMENSION)).data?.ngpLogin
                val account = login?.onLoginSuccess?.account?.accountFields
                // Success is checked before failure; an answer with neither gives
                // USER_SIGNIN_FAILURE_DEFAULT.
                when {
                    account != null -> {
                        userAgent.userManager.onSignedIn(account.ownerGuid, RefreshAccountWorkflow.profilesOf(account))
                        CommonStatus.OK
                    }
                    login?.onLoginFailure != null -> statusOf(login.onLoginFailure.cause)
                    else -> CommonStatus.USER_SIGNIN_FAILURE_DEFAULT
                }
            } catch (e: Exception) {
                Log.JSONException(TAG, "login failed: $e")
                // Any exception, including one raised while reading the answer, maps to
                // NETWORK_ERROR and leaves the user manager untouched.
                CommonStatus.NETWORK_ERROR
            }
            // The callback is called once on every path, always on the handler's thread.
            handler.post { callback.onLoginComplete(status) }
        }
    }

    companion object {
        private const val TAG = "nf_passwordLogin"

        /**
         * Causes not listed, including any the server adds later, give NGP_LOGIN_UNKNOWN_ERROR.
         */
        private fun statusOf(cause: LoginFailureCause): Status = when (cause) {
            LoginFailureCause.INCORRECT_USER_LOGIN_ID -> CommonStatus.USER_SIGNIN_FAILURE_INCORRECT_USER_LOGIN_ID
            LoginFailureCause.INCORRECT_PHONE_NUMBER -> CommonStatus.NGP_LOGIN_INCORRECT_PHONE_NUMBER
            LoginFailureCause.INCORRECT_PASSWORD -> CommonStatus.USER_SIGNIN_FAILURE_INCORRECT_PASSWORD
            LoginFailureCause.INACTIVE_SUBSCRIPTION -> CommonStatus.USER_SIGNIN_FAILURE_INACTIVE_SUBSCRIPTION
            LoginFailureCause.THROTTLING -> CommonStatus.USER_SIGNIN_THROTTLED
            LoginFailureCause.INELIGIBLE -> CommonStatus.USER_SIGNIN_FAILURE_INELIGIBLE
            LoginFailureCause.APP_UPDATE_REQUIRED -> CommonStatus.NGP_ACCESS_APP_UPDATE_REQUIRED
            else -> CommonStatus.NGP_LOGIN_UNKNOWN_ERROR
        }
    }
}
