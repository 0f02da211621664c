/*
 * Resolves a cloud-save conflict for one slot using the chosen resolution, and turns any thrown
 * exception into a failure result. resolveConflictOnIo logs the resolution and calls
 * resolveConflict on the IO dispatcher. For KEEP_REMOTE, resolveConflict looks up the REMOTE-state
 * entry and completes with OK. For any other resolution, findSlot builds a LOCAL-state Slot. That
 * slot is then either completed directly, handled by NetworkError(TAG, set), or handed to a
 * DeleteSlotOperation. Status mapping and failure logging go through parseError, which the
 * NetworkError override also uses.
 */
package com.netflix.nfgsdk.internal.cloudsave.c

import android.content.Context
import com.netflix.android.api.cloudsave.CloudSave
import com.netflix.android.api.cloudsave.CloudSaveResolution
import com.netflix.android.api.cloudsave.CloudSaveStatus
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.db.Slot
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The resolveConflict operation. reqUuid defaults to a fresh ServerError.JSONException() value for
 * each instance. It tags every slot that findSlot builds and every failure result from
 * resolveConflictOnIo.
 */
internal class ResolveConflictOperation(
    callerGuid: String,
    reqSlotId: String,
    userAgent: UserAgent,
    netflixSdk: com.netflix.nfgsdk.internal.NetflixSdkImpl,
    databaseManager: com.netflix.nfgsdk.internal.cloudsave.db.CloudSaveDatabaseManager,
    private val resolution: CloudSaveResolution,
    private val cloudSaveCl: com.netflix.nfgsdk.internal.cloudsave.d.CloudSaveLogger,
    private val reqUuid: String = ServerError.JSONException(),
) : SlotOperation(callerGuid, reqSlotId, userAgent, netflixSdk, databaseManager) {

    /**
     * Drops the ServerError argument and forwards the rest to parseError, so this callback always
     * yields a ResolveConflictResult.
     */
    override fun NetworkError(
        status: CloudSaveStatus,
        s: String?,
        s1: String?,
        e: com.netflix.nfgsdk.internal.cloudsave.db.ServerError?,
        s2: String?
    ): CloudSave.CallbackResult = parseError(status, s, s1, s2)

    /**
     * Only Exception is caught, so an Error thrown inside resolveConflict still propagates to the
     * caller.
     */
    suspend fun resolveConflictOnIo(): CloudSave.ResolveConflictResult {
        return withContext(Dispatchers.IO) {
            logResolution(resolution)
            val result = try {
                resolveConflict()
            } catch (e: Exception) {
                // The failure result combines TAG, this operation's reqUuid, the logger's
                // NoConnectionError() value and the caught exception.
                NoConnectionError(
                    TAG,
                    reqUuid,
                    cloudSaveCl.NoConnectionError(),
                    e
                )
            }
            // The cast sits outside the try, so a result of another CallbackResult type throws
            // ClassCastException to the caller.
            result as CloudSave.ResolveConflictResult
        }
    }

    suspend fun resolveConflict(): CloudSave.ResolveConflictResult {

        // This branch never calls findSlot, so no new LOCAL slot is built for KEEP_REMOTE.
        if (resolution == CloudSaveResolution.KEEP_REMOTE) {
            // The result of this first REMOTE-state call is discarded; only the second call's
            // result is used.
            JSONException()
                .NetworkError(
                    NetworkError(),
                    AuthFailureError(),
                    com.netflix.nfgsdk.internal.cloudsave.db.SlotState.REMOTE.ordinal
                )
            val set = JSONException()
                .NoConnectionError(
                    NetworkError(),
                    AuthFailureError(),
                    com.netflix.nfgsdk.internal.cloudsave.db.SlotState.REMOTE.ordinal
                )
            // If no REMOTE entry is returned, the description is null, and the result is still OK
            // with a null description.
            return completeResolve(set?.AuthFailureError())
        }

        val set = findSlot()
        if (set == null) {
            // When neither a CONFLICT nor a LOCAL entry exists, resolution still reports OK with
            // no description.
            return completeResolve(null)
        } else {
            NetworkError(set)
            val context: Context = ParseError().NetworkError().JSONException()
            // When this check passes, the other branches are skipped and the slot's
            // AuthFailureError() value becomes the description.
            if (ServerError.JSONException(context)) {
                return completeResolve(set.AuthFailureError())
            } else if (!set.ServerError()) {
                val result = NetworkError(TAG, set)
                // This runs after the result is built, matching the final step of completeResolve.
                ServerError.JSONException(
                    NetworkError(),
                    JSONException()
                )
                return result as CloudSave.ResolveConflictResult
            } else {
                Log.NetworkError(
                    TAG,
                    "doing pending delete for local resolve case"
                )
                // The delete operation gets the same base values and logger as this operation.
                val result = com.netflix.nfgsdk.internal.cloudsave.c.DeleteSlotOperation(
                    NetworkError(),
                    AuthFailureError(),
                    NoConnectionError(),
                    ParseError(),
                    JSONException(),
                    cloudSaveCl
                ).AuthFailureError(TAG, set)
                Log.NetworkError(
                    TAG,
                    "previousUpload result ${result.status}"
                )
                // The outcome goes through parseError with no s1, so its status is mapped rather
                // than forced to OK.
                return parseError(
                    result.status,
                    AuthFailureError(),
                    null,
                    result.errorDescription
                )
            }
        }
    }

    private suspend fun completeResolve(errorDescription: String?): CloudSave.ResolveConflictResult {
        // The status is always OK here, whatever the description holds.
        val status = JSONException(
            CloudSaveStatus.OK,
            AuthFailureError(),
            errorDescription
        ) as CloudSave.ResolveConflictResult
        ServerError.JSONException(
            NetworkError(),
            JSONException()
        )
        return status
    }

    private fun parseError(
        status: CloudSaveStatus,
        s: String?,
        s1: String?,
        s2: String?
    ): CloudSave.ResolveConflictResult {
        // The mapping uses the status, s, NetworkError() and the current profile GUID.
        val mappedStatus =
            ServerError.AuthFailureError(
                status,
                s,
                NetworkError(),
                NoConnectionError().getCurrentProfileGuid()
            )
        // The resolution, s, s1 and the mapped status name are logged, while s2 only reaches the
        // returned result.
        cloudSaveCl.ParseError(
            resolution,
            s,
            s1,
            mappedStatus.name
        )
        return CloudSave.ResolveConflictResult(mappedStatus, s2)
    }

    private suspend fun findSlot(): Slot? {
        // A slot in conflict wins; otherwise fall back to the local one.
        val slot =
            JSONException()
            .NoConnectionError(
                NetworkError(),
                AuthFailureError(),
                com.netflix.nfgsdk.internal.cloudsave.db.SlotState.CONFLICT.ordinal
            )
                ?: JSONException().NoConnectionError(
                    NetworkError(),
                    AuthFailureError(),
                    com.netflix.nfgsdk.internal.cloudsave.db.SlotState.LOCAL.ordinal
                )

        // Only it.ParseError() is copied from the found entry. The new slot is always LOCAL, even
        // when the source was in CONFLICT, and it is tagged with reqUuid.
        return slot?.let {
            Slot(
                NetworkError(),
                AuthFailureError(),
                it.ParseError(),
                com.netflix.nfgsdk.internal.cloudsave.db.SlotState.LOCAL.ordinal,
                null,
                reqUuid,
                null
            )
        }
    }

    /**
     * The log line also carries NetworkError() and AuthFailureError() as the slot id.
     */
    private fun logResolution(resolution: CloudSaveResolution) {
        Log.NetworkError(
            TAG,
            "${NetworkError()}, slotId: ${AuthFailureError()}, " +
                "data: ${resolution.name}"
        )
    }

    companion object {
        private const val TAG = "nf_cloudsave_OperationResolveConflict"
    }
}
