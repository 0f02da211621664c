/*
 * Reads one save slot through userAgent and turns the answer into a ParseError that carries a
 * CloudSaveStatus. NetworkError builds an eventAdded request from slotId, sends it, and matches a
 * string in the result against the names of enum constants. One name gives OK with data fields
 * filled in. The other branches build their results with ServerError.JSONException, using slotId
 * and an empty string.
 */
package com.netflix.nfgsdk.internal.cloudsave.b

import com.netflix.android.api.cloudsave.CloudSaveStatus
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.c.ServerError
import com.netflix.nfgsdk.internal.graphql.data.b.Exclusive
import com.netflix.nfgsdk.internal.graphql.data.b.JsonSerializer
import com.netflix.nfgsdk.internal.graphql.data.b.MaturityLevel
import com.netflix.nfgsdk.internal.graphql.data.eventAdded

class ReadSlotRequest(private val slotId: String, private val userAgent: UserAgent) {
    suspend fun NetworkError(): ParseError {
        val request = eventAdded(
            slotId
        )
        // A missing data payload or result becomes ERROR_NETWORK. Every result here passes an
        // empty string where SaveSlotRequest passes requestUuid.
        val result = userAgent.ParseError().ParseError(
            request
        ).data?.NetworkError() ?: return ServerError.JSONException(
            slotId,
            "",
            CloudSaveStatus.ERROR_NETWORK,
            null,
            null
        )
        // The match compares strings with enum .name values. Any value that matches none of them,
        // null included, falls to ERROR_INTERNAL.
        return when (result.AuthFailureError()) {
            // All three data fields come from the same nested chain under
            // result.NoConnectionError(). If any link in the chain is null, that field is null and
            // the call does not fail. The last field is turned into a String only when it is
            // non-null.
            Exclusive.ParseError.NoConnectionError().name ->
                ParseError(
                    CloudSaveStatus.OK,
                    slotId,
                    result.NoConnectionError()?.let { it.NoConnectionError()?.JSONException()?.NoConnectionError() },
                    result.NoConnectionError()?.let { it.NoConnectionError()?.JSONException()?.ParseError()?.NoConnectionError() },
                    null,
                    "",
                    result.NoConnectionError()?.let { it.NoConnectionError()?.JSONException()?.AuthFailureError() }?.toString()
                )

            JsonSerializer.JSONException.NoConnectionError().name -> ServerError.JSONException(
                slotId,
                "",
                CloudSaveStatus.ERROR_UNKNOWN_SLOT_ID,
                null,
                null
            )

            // This is the only failure branch that passes a fifth argument, read from
            // result.JSONException().
            MaturityLevel.NoConnectionError.ParseError().name -> ServerError.JSONException(
                slotId,
                "",
                CloudSaveStatus.ERROR_VALIDATION,
                null,
                result.JSONException()?.AuthFailureError()
            )

            else -> ServerError.JSONException(
                slotId,
                "",
                CloudSaveStatus.ERROR_INTERNAL,
                null,
                null
            )
        }
    }
}
