/*
 * Pairs a status with a list of slot ids, and each accessor returns one property unchanged.
 */
package com.netflix.nfgsdk.internal.cloudsave.b

import com.netflix.android.api.cloudsave.CloudSaveStatus

data class ServerError(val responseStatus: CloudSaveStatus, val slotIds: List<String>) {
    fun AuthFailureError() = responseStatus
    fun NetworkError() = slotIds
}
