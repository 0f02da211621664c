/*
 * Holds the outcome of one slot request: a status, the slot id and the request UUID, plus
 * snapshot, payload, description and timestamp fields that may be null.
 */
package com.netflix.nfgsdk.internal.cloudsave.b

import com.netflix.android.api.cloudsave.CloudSaveStatus

data class ParseError(
    val responseStatus: CloudSaveStatus,
    val slotId: String,
    val currentSnapshotId: String?,
    val base64String: String?,
    val errorDescription: String?,
    val requestUuid: String,
    val remoteTimestamp: String?
) {
    /**
     * Each accessor returns one constructor property unchanged.
     */
    fun NoConnectionError() = responseStatus
    fun NetworkError() = slotId
    fun ParseError() = currentSnapshotId
    fun JSONException() = base64String
    fun AuthFailureError() = errorDescription
    fun ServerError() = requestUuid
    fun Request() = remoteTimestamp
}
