package com.netflix.mediaclient.service.user

import android.content.Context
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.AgentRepository
import com.netflix.nfgsdk.internal.storage.NgpStoreApi

/**
 * The SSO token manager: the token in the NGP apps' SSO store lets another NGP app sign the same
 * user in.
 */
class SsoTokenManager(private val context: Context, private val repository: AgentRepository) {
    /** Deletes the SSO token, so no NGP app signs in with it any more. */
    fun deleteSsoToken(reason: String) {
        Log.NetworkError(TAG, "deleteSsoToken: $reason")
        repository.NetworkError().writeSsoStore(NgpStoreApi.NgpSsoStoreBlob(context.packageName, null))
    }

    companion object {
        private const val TAG = "nf_ssoTokenManager"
    }
}
