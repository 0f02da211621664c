/*
 * Fetches the sign-in configuration on an IO coroutine and keeps the first answer that carries
 * ngpLoginConfiguration in a volatile field. Later calls to NoConnectionError hand that kept copy
 * straight to the main thread. ParseError fetches without a callback, while NoConnectionError
 * fetches with one only when nothing is kept yet. Two calls made before the first answer arrives
 * each start their own fetch.
 */
package com.netflix.mediaclient.service.user

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The sign-in screen's configuration (NgpLoginConfiguration): fetched once, then kept.
 */
class LoginConfigHandler(private val context: Context, private val mslAgent: com.netflix.mediaclient.service.msl.MslAgent) {
    /**
     * Volatile, so a value written on the IO thread is seen by the main-thread read in
     * NoConnectionError.
     */
    @Volatile
    private var config: NgpLoginConfigurationQuery.Data? = null

    /** Fetches the configuration, unless it is kept already. */
    fun ParseError() {
        fetch(null)
    }

    /** Hands the configuration to the callback, on the main thread; fetches it first if needed. */
    fun NoConnectionError(callback: UserAgent.NgpLoginConfigCallback) {
        // When nothing is kept, the callback goes to fetch, which posts it once the fetch ends,
        // whatever the outcome.
        config?.let { kept -> main.post { callback.onNgpLoginConfig(CommonStatus.OK, kept) } } ?: fetch(callback)
    }

    private fun fetch(callback: UserAgent.NgpLoginConfigCallback?) {
        CoroutineScope(Dispatchers.IO).launch {
            val status: Status = try {
                // Reads config again: if another fetch stored it in the meantime, this one reuses
                // it without querying.
                val data = config ?: mslAgent.ParseError().ParseError(NgpLoginConfigurationQuery()).data
                // An answer without ngpLoginConfiguration is not kept, so the next call queries
                // again.
                if (data?.ngpLoginConfiguration == null) {
                    CommonStatus.NGP_LOGIN_CONFIG_RESPONSE_MISSING_DATA
                } else {
                    config = data
                    CommonStatus.OK
                }
            } catch (e: Exception) {
                Log.JSONException(TAG, "login configuration not fetched: $e")
                // Any exception maps to NETWORK_ERROR and leaves config as it was.
                CommonStatus.NETWORK_ERROR
            }
            // The callback gets config as it stands, so after a failure it is whatever was kept
            // before, often null.
            callback?.let { main.post { it.onNgpLoginConfig(status, config) } }
        }
    }

    companion object {
        private const val TAG = "nf_loginConfig"
        private val main = Handler(Looper.getMainLooper())
    }
}
