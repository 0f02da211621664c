/*
 * Reads one cloud save slot for the caller's profile and returns a CloudSave.ReadSlotResult.
 * NoConnectionError runs on the IO dispatcher. After prepareRead it takes one of two routes:
 * either PendingSlotSync followed by loadSlot, which fetches the slot remotely and stores it, or a
 * read of the local database only. Both routes end in readLocalSlot, which picks a status from the
 * two slot records held locally, and then buildResult, which logs the read and shapes the result.
 * Exceptions on the remote route go to handleFailure.
 */
package com.netflix.nfgsdk.internal.cloudsave.c

import com.netflix.android.api.cloudsave.CloudSave
import com.netflix.android.api.cloudsave.CloudSaveStatus
import com.netflix.android.api.cloudsave.ExtendedSlotInfo
import com.netflix.cl.model.game.CloudSaveReadType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ReadSlotOperation(
    private val callerGuid: String,
    private val reqSlotId: String,
    private val userAgent: UserAgent,
    private val netflixSdk: com.netflix.nfgsdk.internal.NetflixSdkImpl,
    private val databaseManager: com.netflix.nfgsdk.internal.cloudsave.db.CloudSaveDatabaseManager,
    private val cloudSaveCl: com.netflix.nfgsdk.internal.cloudsave.d.CloudSaveLogger
) {
    /**
     * The try is an expression, so whatever loadSlot or handleFailure returns is the coroutine's
     * result; exceptions from prepareRead or the else branch are not caught here.
     */
    suspend fun NoConnectionError(): CloudSave.ReadSlotResult = withContext(Dispatchers.IO) {
        prepareRead()
        // readLocalSlot checks this same predicate again, where it lets an empty local record
        // become ERROR_UNKNOWN_SLOT_ID.
        if (!ServerError.JSONException(netflixSdk.NetworkError().JSONException())) {
            try {
                val conflictResolutionStrategy = PendingSlotSync(callerGuid, userAgent, netflixSdk, databaseManager, cloudSaveCl)
                conflictResolutionStrategy.ParseError(reqSlotId)
                // Then continue with the remote read and the local DB
                loadSlot()
            } catch (e: Exception) {
                handleFailure(e)
            }
        } else {
            // Only the local DB cache is read here
            val result = readLocalSlot(CloudSaveStatus.OK, null)
            ServerError.JSONException(callerGuid, databaseManager)
            result
        }
    }

    private suspend fun prepareRead() {
        Log.NetworkError(TAG, "$callerGuid, slotId: $reqSlotId")
        ServerError.JSONException(callerGuid, databaseManager)
    }

    private suspend fun loadSlot(): CloudSave.ReadSlotResult {
        val remoteReadResult =
            com.netflix.nfgsdk.internal.cloudsave.b.ReadSlotRequest(reqSlotId, userAgent).NetworkError()

        // Store what was read into the local DB unless the read status says to skip it
        if (!ServerError.ParseError(remoteReadResult.NoConnectionError())) {
            if (remoteReadResult.JSONException() != null) {
                databaseManager.AuthFailureError(
                    ServerError.JSONException(callerGuid, remoteReadResult)
                )
            } else {
                // Only the enum ordinal is stored, so reordering SlotState changes what existing
                // rows mean.
                databaseManager.AuthFailureError(
                    callerGuid,
                    reqSlotId,
                    com.netflix.nfgsdk.internal.cloudsave.db.SlotState.REMOTE.ordinal
                )
            }
        }

        // The remote status and extra string go on to readLocalSlot, which reads the slot back
        // from the database just written.
        val result = readLocalSlot(remoteReadResult.NoConnectionError(), remoteReadResult.AuthFailureError())
        ServerError.JSONException(callerGuid, databaseManager)
        return result
    }

    private suspend fun readLocalSlot(cloudSaveStatus: CloudSaveStatus, extra: String?): CloudSave.ReadSlotResult {
        val localCloudSaveSlotInfo = ServerError.NetworkError(callerGuid, reqSlotId, databaseManager)

        // Both slots present means a conflict
        var status: CloudSaveStatus =
            if (localCloudSaveSlotInfo.NoConnectionError() != null && localCloudSaveSlotInfo.NetworkError() != null) {
                CloudSaveStatus.SLOT_CONFLICT
            } else {
                cloudSaveStatus
            }
        if (ServerError.JSONException(netflixSdk.NetworkError().JSONException())
            && localCloudSaveSlotInfo.NoConnectionError() == null && localCloudSaveSlotInfo.NetworkError() == null
        ) {
            status = CloudSaveStatus.ERROR_UNKNOWN_SLOT_ID
        }
        // This check comes after the conflict check and can override it. For example, if both
        // records are present but NoConnectionError()'s ParseError() is null, the status becomes
        // ERROR_UNKNOWN_SLOT_ID rather than SLOT_CONFLICT. Otherwise, if ServerError.ParseError
        // accepts the incoming status, any present record gives OK.
        if (localCloudSaveSlotInfo.NoConnectionError() != null && localCloudSaveSlotInfo.NoConnectionError()!!.ParseError() == null) {
            status = CloudSaveStatus.ERROR_UNKNOWN_SLOT_ID
        } else if (ServerError.ParseError(cloudSaveStatus)
            && (localCloudSaveSlotInfo.NoConnectionError() != null || localCloudSaveSlotInfo.NetworkError() != null)
        ) {
            status = CloudSaveStatus.OK
        }
        return buildResult(status, localCloudSaveSlotInfo, extra)
    }

    private fun buildResult(
        status: CloudSaveStatus,
        localCloudSaveSlotInfo: com.netflix.nfgsdk.internal.cloudsave.db.ServerError,
        extra: String?
    ): CloudSave.ReadSlotResult {
        var callbackStatusToClient: CloudSaveStatus = status
        var slotInfo = localCloudSaveSlotInfo
        // Every path checks this, handleFailure included, so a profile change after the call
        // started yields the profile-switch status and empty slot info.
        if (callerGuid != userAgent.currentProfileGuid) {
            callbackStatusToClient = CloudSaveStatus.ERROR_INTERRUPTED_BY_PROFILE_SWITCH
            slotInfo = com.netflix.nfgsdk.internal.cloudsave.db.ServerError(null, null)
        }

        ServerError.JSONException(TAG, callbackStatusToClient, slotInfo)

        // Log values come from the NetworkError record first and fall back to NoConnectionError.
        cloudSaveCl.NoConnectionError(
            CloudSaveReadType.readId,
            reqSlotId,
            slotInfo.NetworkError()?.AuthFailureError() ?: slotInfo.NoConnectionError()?.AuthFailureError(),
            callbackStatusToClient.name,
            slotInfo.NetworkError()?.ParseError() ?: slotInfo.NoConnectionError()?.ParseError()
        )

        // When both records are present, the slot data stays empty and the conflict details go in
        // the third argument.
        return if (slotInfo.NoConnectionError() != null && slotInfo.NetworkError() != null) {
            CloudSave.ReadSlotResult(
                ExtendedSlotInfo(null, null),
                callbackStatusToClient,
                ServerError.JSONException(slotInfo),
                extra
            )
        } else {
            // The NoConnectionError record is used only when its ServerError() is false. If it is
            // null or true, the NetworkError record is used, which may itself be null and leave
            // nulls in the slot info.
            val slot = slotInfo.NoConnectionError()
                .takeIf { it?.ServerError() == false } ?: slotInfo.NetworkError()
            CloudSave.ReadSlotResult(
                ExtendedSlotInfo(slot?.valueOf(), slot?.ParseError()),
                callbackStatusToClient,
                null,
                extra
            )
        }
    }

    private fun handleFailure(e: Exception): CloudSave.ReadSlotResult {
        val localNetworkError = ServerError.JSONException(e)
        ServerError.JSONException(
            e.message,
            localNetworkError,
            cloudSaveCl.NoConnectionError(),
            e
        )
        // With empty slot info, buildResult logs null values and returns ExtendedSlotInfo(null,
        // null) under the status derived from the exception.
        return buildResult(localNetworkError, com.netflix.nfgsdk.internal.cloudsave.db.ServerError(null, null), null)
    }

    companion object {
        private const val TAG = "nf_cloudsave_OperationReadSlot"
    }
}
