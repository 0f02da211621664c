package com.netflix.mediaclient.service.user.b

import android.os.Handler
import android.os.Looper
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.nfgsdk.internal.graphql.data.EventSender as NgpLogout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The logout request (NgpLogout). Its result goes to the callback, if there is one, on the main
 * thread.
 */
class LogoutRequest(
    private val client: com.netflix.nfgsdk.internal.graphql.a.AuthFailureError,
    private val callback: Callback?,
) {
    interface Callback {
        fun onLogoutRequestDone(message: String?, res: Status)
    }

    fun send() {
        CoroutineScope(Dispatchers.IO).launch {
            var message: String? = null
            val status: Status = try {
                val logout = client.JSONException(NgpLogout()).data?.ngpLogout
                message = logout?.onNGPLogoutSuccess?.message ?: logout?.onNGPLogoutFailure?.reason
                if (logout?.onNGPLogoutSuccess != null) CommonStatus.OK else CommonStatus.MSL_LOGOUT_FAILED
            } catch (e: Throwable) {
                // Any failure, the answer's decoder included, is a failed request: the user agent
                // still clears the user on the device.
                Log.JSONException(TAG, "logout request failed: $e")
                message = e.message
                CommonStatus.NETWORK_ERROR
            }
            callback?.let { Handler(Looper.getMainLooper()).post { it.onLogoutRequestDone(message, status) } }
        }
    }

    companion object {
        private const val TAG = "nf_logoutRequest"
    }
}
