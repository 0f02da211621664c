package com.netflix.nfgsdk.internal.stats.d

import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.stats.db.Stat
import com.netflix.nfgsdk.internal.stats.d.JSONException as SubmitStatWorkflow

/**
 * Provider for [SubmitStatWorkflow].
 */
internal class ParseError {
    companion object AuthFailureError {
        private var cachedWorkflow: SubmitStatWorkflow? = null

        fun cached() = cachedWorkflow

        fun AuthFailureError(userAgent: UserAgent, statList: List<Stat>, guid: String?): SubmitStatWorkflow {
            // A cached workflow wins and the given arguments are ignored. Otherwise a new one is
            // built from them on each call.
            return if (cached() != null) {
                cached() as SubmitStatWorkflow
            } else {
                NetworkError(userAgent, statList, guid)
            }
        }
    }
}
