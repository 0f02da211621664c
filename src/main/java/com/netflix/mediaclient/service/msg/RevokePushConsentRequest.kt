package com.netflix.mediaclient.service.msg

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.nfgsdk.internal.graphql.data.start as RevokePushConsentMutation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The push consent withdrawn (NgpRevokePushConsent): the server no longer sends this device's push
 * token notifications.
 */
class RevokePushConsentRequest(
    private val pushDeviceToken: String,
    private val client: com.netflix.nfgsdk.internal.graphql.a.AuthFailureError,
    private val callback: Callback,
) {
    interface Callback {
        /** The consent was not withdrawn. */
        fun ParseError(res: Status)

        /** The consent is withdrawn. */
        fun JSONException()
    }

    /** Withdraws the consent; the callback hears the result. */
    fun ParseError() {
        CoroutineScope(Dispatchers.IO).launch {
            val status: Status = try {
                val infos = client.JSONException(RevokePushConsentMutation(pushDeviceToken))
                    .dataAssertNoErrors.AuthFailureError().AuthFailureError()
                if (infos?.firstOrNull()?.ParseError() == true) CommonStatus.OK else CommonStatus.PUSH_FAILED_TO_REVOKE_TOKEN
            } catch (e: Exception) {
                Log.JSONException(TAG, "push consent not revoked: $e")
                CommonStatus.NETWORK_ERROR
            }
            if (status.NetworkError()) callback.JSONException() else callback.ParseError(status)
        }
    }

    companion object {
        private const val TAG = "nf_pushConsent"
    }
}
