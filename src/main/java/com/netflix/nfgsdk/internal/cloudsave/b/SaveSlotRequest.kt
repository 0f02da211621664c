/*
 * Writes base64String into a save slot through userAgent and maps the server's answer to a
 * ParseError that carries a CloudSaveStatus. NoConnectionError derives a hash value from
 * base64String and builds a reinitForVppa request from slotId, snapshotId, base64String and that
 * hash. It sends the request together with profileGuid. A missing data payload or result gives
 * ERROR_NETWORK. Otherwise a string field is matched against enum constant names: OK and
 * SLOT_CONFLICT build full results, and every other case builds an error status. Every result
 * carries requestUuid.
 */
package com.netflix.nfgsdk.internal.cloudsave.b

import com.netflix.android.api.cloudsave.CloudSaveStatus
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.c.ServerError
import com.netflix.nfgsdk.internal.graphql.data.b.Data
import com.netflix.nfgsdk.internal.graphql.data.b.ErrorDetails
import com.netflix.nfgsdk.internal.graphql.data.b.LoggingSchema
import com.netflix.nfgsdk.internal.graphql.data.b.MaturityLevel
import com.netflix.nfgsdk.internal.graphql.data.b.toJSONObject
import com.netflix.nfgsdk.internal.graphql.data.b.trackingInfo
import com.netflix.nfgsdk.internal.graphql.data.reinitForVppa

/**
 * snapshotId may be null and is passed into the request unchanged. requestUuid is never sent to
 * the server; it is only copied into each result.
 */
class SaveSlotRequest(
    private val slotId: String,
    private val snapshotId: String?,
    private val base64String: String,
    private val requestUuid: String,
    private val userAgent: UserAgent,
    private val profileGuid: String
) {
    suspend fun NoConnectionError(): ParseError {
        // The hash is computed from the same base64String that goes into the request, so the
        // request carries both the payload and its derived value.
        val hash = ServerError.NoConnectionError(base64String)

        val request = reinitForVppa(
            slotId,
            snapshotId,
            base64String,
            hash
        )

        val response = userAgent.ParseError()
            .JSONException(request, null, profileGuid)
        val data: reinitForVppa.NoConnectionError? = response.data

        // Both a null data and a null JSONException() end here with ERROR_NETWORK.
        val error: reinitForVppa.NetworkError = data?.JSONException()
            ?: return ServerError.JSONException(
                slotId,
                requestUuid,
                CloudSaveStatus.ERROR_NETWORK,
                null,
                null
            )

        // The match compares strings with enum .name values. Anything unmatched, null included,
        // falls to the else branch and gives ERROR_INTERNAL.
        return when (error.AuthFailureError()) {
            // Each field reads the chain under error.ParseError() null-safely, so a missing link
            // leaves only that field null. The last field is converted to a String only when
            // present.
            Data.NoConnectionError.NetworkError().name ->
                ParseError(
                    CloudSaveStatus.OK,
                    slotId,
                    error.ParseError()?.let { it.NoConnectionError()?.JSONException()?.NoConnectionError()?.NoConnectionError() },
                    error.ParseError()?.let { it.NoConnectionError()?.JSONException()?.NoConnectionError()?.ParseError()?.NoConnectionError() },
                    null,
                    requestUuid,
                    error.ParseError()?.let { it.NoConnectionError()?.JSONException()?.NoConnectionError()?.AuthFailureError() }?.toString()
                )

            // The conflict result reads its fields from a different chain, under
            // error.NoConnectionError(), but fills the same argument positions as the OK result.
            ErrorDetails.NoConnectionError.NetworkError().name -> {
                ParseError(
                    CloudSaveStatus.SLOT_CONFLICT,
                    slotId,
                    error.NoConnectionError()?.NoConnectionError()?.ParseError()?.NoConnectionError(),
                    error.NoConnectionError()?.NoConnectionError()?.ParseError()?.ParseError()?.NoConnectionError(),
                    null,
                    requestUuid,
                    error.NoConnectionError()?.NoConnectionError()?.ParseError()?.AuthFailureError()?.toString()
                )
            }

            // This constant and the else branch both give ERROR_INTERNAL. The only difference is
            // that this one is named explicitly.
            trackingInfo.NetworkError.NoConnectionError().name ->
                ServerError.JSONException(
                    slotId,
                    requestUuid,
                    CloudSaveStatus.ERROR_INTERNAL,
                    null,
                    null
                )

            LoggingSchema.JSONException.AuthFailureError().name ->
                ServerError.JSONException(
                    slotId,
                    requestUuid,
                    CloudSaveStatus.ERROR_SLOT_LIMIT_EXCEEDED,
                    null,
                    null
                )

            toJSONObject.AuthFailureError.ParseError().name ->
                ServerError.JSONException(
                    slotId,
                    requestUuid,
                    CloudSaveStatus.ERROR_SIZE_LIMIT_EXCEEDED,
                    null,
                    null
                )

            // Only the validation branch passes a fifth argument, taken from
            // error.JSONException()?.NetworkError(). That value is null if either call returns
            // null.
            MaturityLevel.NoConnectionError.ParseError().name ->
                ServerError.JSONException(
                    slotId,
                    requestUuid,
                    CloudSaveStatus.ERROR_VALIDATION,
                    null,
                    error.JSONException()?.NetworkError()
                )

            else ->
                ServerError.JSONException(
                    slotId,
                    requestUuid,
                    CloudSaveStatus.ERROR_INTERNAL,
                    null,
                    null
                )
        }
    }
}
