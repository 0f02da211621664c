package com.netflix.mediaclient.service.msg

import android.content.Context
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.nfgsdk.internal.graphql.data.addContext as RegisterPushConsentMutation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The push consent (NgpRegisterPushConsent): the server may send this device's push token
 * notifications for this version of the app.
 */
class RegisterPushConsentRequest(
    private val pushDeviceToken: String,
    private val context: Context,
    private val client: com.netflix.nfgsdk.internal.graphql.a.AuthFailureError,
    private val callback: Callback,
) {
    interface Callback {
        /** The consent was not registered. */
        fun NetworkError(res: Status)

        /** The consent is registered. */
        fun JSONException()
    }

    /** Sends the consent; the callback hears the result. */
    fun AuthFailureError() {
        CoroutineScope(Dispatchers.IO).launch {
            val status: Status = try {
                val appVersion = context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
                val infos = client.JSONException(RegisterPushConsentMutation(pushDeviceToken, appVersion))
                    .dataAssertNoErrors.JSONException().NoConnectionError()
                if (infos?.firstOrNull()?.JSONException() == true) CommonStatus.OK else CommonStatus.PUSH_FAILED_TO_REGISTER_TOKEN
            } catch (e: Exception) {
                Log.JSONException(TAG, "push consent not registered: $e")
                CommonStatus.NETWORK_ERROR
            }
            if (status.NetworkError()) callback.JSONException() else callback.NetworkError(status)
        }
    }

    companion object {
        private const val TAG = "nf_pushConsent"
    }
}
