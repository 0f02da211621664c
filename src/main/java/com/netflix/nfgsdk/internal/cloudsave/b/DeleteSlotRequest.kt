/*
 * Sends one GraphQL request to delete a cloud-save slot and turns the reply into a ParseError
 * result. The client comes from the user agent, and the request is built from the slot id and
 * optional snapshot id and sent with the profile GUID. If the reply has no data, the result is
 * ERROR_NETWORK. Otherwise the reply's type name selects the OK, SLOT_CONFLICT,
 * ERROR_UNKNOWN_SLOT_ID or ERROR_VALIDATION outcome, and any other name gives ERROR_INTERNAL. The
 * request UUID is passed into every outcome.
 */
package com.netflix.nfgsdk.internal.cloudsave.b

import com.netflix.android.api.cloudsave.CloudSaveStatus
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.b.ErrorDetails
import com.netflix.nfgsdk.internal.graphql.data.b.JsonSerializer
import com.netflix.nfgsdk.internal.graphql.data.b.MaturityLevel
import com.netflix.nfgsdk.internal.graphql.data.b.getId
import com.netflix.nfgsdk.internal.graphql.data.canSendEvent

class DeleteSlotRequest(
    private val slotId: String,
    private val snapshotId: String?,
    private val requestUuid: String,
    private val userAgent: UserAgent,
    private val profileGuid: String
) {
    /**
     * Each call sends a new request and builds a new result; nothing is kept between calls.
     */
    suspend fun ParseError(): ParseError {
        val apolloClient = userAgent.ParseError()
        val response = apolloClient.JSONException(
            canSendEvent(slotId, snapshotId),
            null,
            profileGuid
        )
        // If the response data or its nested payload is null, there is no type name to read, so
        // the result falls back to ERROR_NETWORK without details.
        val data = response.data?.NoConnectionError()
            ?: return com.netflix.nfgsdk.internal.cloudsave.c.ServerError.JSONException(
                slotId,
                requestUuid,
                CloudSaveStatus.ERROR_NETWORK,
                null,
                null
            )

        // The result is told apart by its GraphQL type name
        return when (data.ParseError()) {
            getId.AuthFailureError.ParseError().name -> {
                // The server's slot id is used when it is present, otherwise the requested one;
                // the snapshot id is read from the same nested object and may be null.
                ParseError(
                    CloudSaveStatus.OK,
                    data.NoConnectionError()?.NoConnectionError() ?: slotId,
                    data.NoConnectionError()?.ParseError(),
                    null,
                    null,
                    requestUuid,
                    null
                )
            }
            ErrorDetails.NoConnectionError.NetworkError().name -> {
                // A conflict carries the server's current snapshot id, the value stored as
                // base64String and a timestamp turned into text; each of these becomes null if any
                // link in the chain is missing.
                ParseError(
                    CloudSaveStatus.SLOT_CONFLICT,
                    slotId,
                    data.NetworkError()?.NetworkError()?.NoConnectionError()?.NoConnectionError(),
                    data.NetworkError()?.NetworkError()?.NoConnectionError()?.ParseError()?.NoConnectionError(),
                    null,
                    requestUuid,
                    data.NetworkError()?.NetworkError()?.NoConnectionError()?.AuthFailureError()?.toString()
                )
            }
            JsonSerializer.JSONException.NoConnectionError().name -> {
                com.netflix.nfgsdk.internal.cloudsave.c.ServerError.JSONException(
                    slotId,
                    requestUuid,
                    CloudSaveStatus.ERROR_UNKNOWN_SLOT_ID,
                    null,
                    null
                )
            }
            MaturityLevel.NoConnectionError.ParseError().name -> {
                // Only the validation case passes a server message as the last argument; the other
                // failure cases pass null there.
                com.netflix.nfgsdk.internal.cloudsave.c.ServerError.JSONException(
                    slotId,
                    requestUuid,
                    CloudSaveStatus.ERROR_VALIDATION,
                    null,
                    data.JSONException()?.JSONException()
                )
            }
            else -> {
                // Any type name not matched above is reported as ERROR_INTERNAL.
                com.netflix.nfgsdk.internal.cloudsave.c.ServerError.JSONException(
                    slotId,
                    requestUuid,
                    CloudSaveStatus.ERROR_INTERNAL,
                    null,
                    null
                )
            }
        }
    }
}
