/*
 * Fetches the slot ids stored remotely through the client from the user agent and returns them
 * with a status in a ServerError.
 */
package com.netflix.nfgsdk.internal.cloudsave.b

import com.netflix.android.api.cloudsave.CloudSaveStatus
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.Logger

class RemoteSlotIdsRequest(private val userAgent: UserAgent) {

    suspend fun JSONException(): ServerError {
        val apolloClient = userAgent.ParseError()
        val slotIdResultResponse = apolloClient.ParseError(
            Logger()
        )
        val data: Logger.JSONException? = slotIdResultResponse.data
        // If the data or the list is missing, the result is ERROR_NETWORK with an empty list, so
        // callers never receive a null list.
        val items = data?.NoConnectionError()
            ?: return ServerError(CloudSaveStatus.ERROR_NETWORK, listOf())
        // The ids keep the order in which the response lists them.
        val slotIds = items.map { it.JSONException() }

        return ServerError(
            CloudSaveStatus.OK,
            slotIds
        )
    }
}
