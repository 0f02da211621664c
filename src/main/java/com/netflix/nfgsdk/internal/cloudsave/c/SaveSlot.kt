/*
 * Saves one slot for one caller. saveSlotOnIo builds a LOCAL slot from slotInfo tagged with
 * reqUuid and stores it through the base class. It then either answers OK at once or sends the
 * slot through the base class request path. Every outcome, including any thrown Exception, becomes
 * a callback result through the NetworkError override, which maps the status, logs it as a
 * saveSlot write and wraps it in a SaveSlotResult. ServerError.JSONException with the caller guid
 * and database manager runs after every outcome.
 */
package com.netflix.nfgsdk.internal.cloudsave.c

import com.netflix.android.api.cloudsave.CloudSave
import com.netflix.android.api.cloudsave.CloudSaveStatus
import com.netflix.android.api.cloudsave.SlotInfo
import com.netflix.cl.model.game.CloudSaveWriteType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SaveSlot {
    /**
     * The saveSlot operation: stores the slot as the LOCAL copy, and when online sends it against
     * the remote snapshot and handles the response (the LOCAL copy stays for the pending sync
     * otherwise). reqUuid tags the stored copy and the request.
     */
    class SaveSlotOperation(
        callerGuid: String,
        reqSlotId: String,
        userAgent: UserAgent,
        netflixSdk: com.netflix.nfgsdk.internal.NetflixSdkImpl,
        databaseManager: com.netflix.nfgsdk.internal.cloudsave.db.CloudSaveDatabaseManager,
        private val slotInfo: SlotInfo,
        private val cloudSaveCl: com.netflix.nfgsdk.internal.cloudsave.d.CloudSaveLogger,
        private val reqUuid: String = ServerError.JSONException(),
    ) : SlotOperation(callerGuid, reqSlotId, userAgent, netflixSdk, databaseManager) {

        suspend fun saveSlotOnIo(): CloudSave.SaveSlotResult = withContext(Dispatchers.IO) {
            Log.NetworkError(TAG, "${NetworkError()}, slotId: ${AuthFailureError()}")
            val result = try {
                val slot = createSlot(slotInfo, reqUuid)
                NetworkError(slot)
                // The slot is already stored at this point, so this OK path sends nothing and
                // reports no snapshot id.
                if (ServerError.JSONException(ParseError().NetworkError().JSONException())) {
                    JSONException(CloudSaveStatus.OK, AuthFailureError(), null)
                } else {
                    NetworkError(TAG, slot)
                }
            } catch (e: Exception) {
                // The base class deletes this slot's rows tagged with reqUuid in the background
                // and reports the derived error status.
                NoConnectionError(TAG, reqUuid, cloudSaveCl.NoConnectionError(), e)
            }
            ServerError.JSONException(NetworkError(), JSONException())
            // Every path above ends in the override below, which always builds a SaveSlotResult,
            // so this cast holds.
            result as CloudSave.SaveSlotResult
        }

        /** A conflict carries both copies of the slot. */
        override fun NetworkError(
            errorStatus: CloudSaveStatus,
            slotId: String?,
            snapshotId: String?,
            localSlot: com.netflix.nfgsdk.internal.cloudsave.db.ServerError?,
            exception: String?
        ): CloudSave.CallbackResult {
            val status = ServerError.AuthFailureError(errorStatus, slotId, NetworkError(), NoConnectionError().currentProfileGuid)
            // The report uses reqSlotId and the mapped status name, not the slotId argument or the
            // raw errorStatus.
            cloudSaveCl.ParseError(CloudSaveWriteType.saveSlot, AuthFailureError(), snapshotId, status.name)
            Log.NetworkError(TAG, "sendResponse: status: ${status.name}")
            // For a non-null localSlot, let yields the value of the second
            // ServerError.JSONException call, and the first call's result is dropped. A null
            // localSlot leaves the result's slot null.
            return CloudSave.SaveSlotResult(status, localSlot?.let {
                ServerError.JSONException(TAG, status, it)
                ServerError.JSONException(it)
            }, exception)
        }

        companion object {
            private const val TAG = "nf_cloudsave_OperationSaveSlot"
        }
    }
}
