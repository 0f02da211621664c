package com.netflix.mediaclient.service.user.a

import com.netflix.mediaclient.android.app.Status

/**
 * Listens to the gamer-token renewal manager.
 */
interface GamerTokenRenewalListener {
    /** The manager is ready for the listener, with this status. */
    fun JSONException(status: Status)

    fun onGamerAccessTokenRenewed(renewedGamerAccessToken: String?)
}
