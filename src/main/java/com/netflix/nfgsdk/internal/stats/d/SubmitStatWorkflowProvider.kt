/*
 * Hands out a SubmitStatWorkflow, returning the cached one when present and otherwise building a
 * batch request from the given arguments.
 */
package com.netflix.nfgsdk.internal.stats.d

import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.stats.db.Stat

/**
 * Provider for [SubmitStatWorkflow].
 */
internal class SubmitStatWorkflowProvider {
    companion object {
        private var cachedWorkflow: SubmitStatWorkflow? = null

        fun cached() = cachedWorkflow

        /**
         * When a cached workflow exists, userAgent, statList and guid are ignored.
         */
        fun create(userAgent: UserAgent, statList: List<Stat>, guid: String?): SubmitStatWorkflow {
            return if (cached() != null) {
                cached() as SubmitStatWorkflow
            } else {
                SubmitStatsBatchRequest(userAgent, statList, guid)
            }
        }
    }
}
