/*
 * Reads the slot ids for the caller's profile, returning either the ids stored locally or a merge
 * of the server's ids with the stored ones. The public entry point runs on the IO dispatcher. It
 * takes the local-only path when the checker accepts the app context. Otherwise it runs
 * PendingSlotSync, fetches the remote ids, prunes stored REMOTE entries and merges. Every path,
 * errors included, ends in sendResult, which applies the profile-switch check and logs the
 * outcome.
 */
package com.netflix.nfgsdk.internal.cloudsave.c

import com.netflix.android.api.cloudsave.CloudSave
import com.netflix.android.api.cloudsave.CloudSaveStatus
import com.netflix.cl.model.game.CloudSaveReadType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.b.ServerError
import com.netflix.nfgsdk.internal.cloudsave.b.RemoteSlotIdsRequest
import com.netflix.nfgsdk.internal.cloudsave.c.ServerError.ParseError as checker
import com.netflix.nfgsdk.internal.cloudsave.d.CloudSaveLogger
import com.netflix.nfgsdk.internal.cloudsave.db.SlotState.LOCAL
import com.netflix.nfgsdk.internal.cloudsave.db.SlotState.REMOTE
import com.netflix.nfgsdk.internal.cloudsave.db.CloudSaveDatabaseManager
import com.netflix.nfgsdk.internal.NetflixSdkImpl as NetflixSdk
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class GetSlotIdsOperation(
    private val callerGuid: String,
    private val userAgent: UserAgent,
    private val netflixSdk: NetflixSdk,
    private val databaseManager: CloudSaveDatabaseManager,
    private val cloudSaveCl: CloudSaveLogger
) {

    /**
     * Any exception on either path becomes a result through onError, so callers always receive a
     * GetSlotIdsResult.
     */
    suspend fun ParseError(): CloudSave.GetSlotIdsResult = withContext(Dispatchers.IO) {
        try {
            reportStart()

            val appContext = netflixSdk.NetworkError().JSONException()
            if (checker.JSONException(appContext)) {
                val slotIds = loadLocalIds()
                return@withContext sendResult(CloudSaveStatus.OK, slotIds)
                    .also { checker.JSONException(callerGuid, databaseManager) }
            }

            // PendingSlotSync finishes before the remote request is made, so the stored slots read
            // afterwards include whatever it changed.
            PendingSlotSync(callerGuid, userAgent, netflixSdk, databaseManager, cloudSaveCl).ParseError()

            val serverError: ServerError = RemoteSlotIdsRequest(userAgent).JSONException()
            // Pruning runs before the database read below, so deleted REMOTE rows are not merged
            // back.
            pruneStaleRemoteEntries(serverError)

            val dbSlots = databaseManager.ParseError(callerGuid)
            // Server ids come first and distinct keeps the first occurrence. For example, server
            // [a, b] and database [b, c] give [a, b, c].
            val slotIds = (serverError.NetworkError() + dbSlots).distinct()

            sendResult(serverError.AuthFailureError(), slotIds)
                .also { checker.JSONException(callerGuid, databaseManager) }
        } catch (e: Exception) {
            onError(e)
        }
    }

    private suspend fun reportStart() {
        Log.NetworkError(TAG, callerGuid)
        checker.JSONException(callerGuid, databaseManager)
    }

    /**
     * distinct collapses a slot id stored more than once into a single entry.
     */
    private suspend fun loadIds() = databaseManager.NoConnectionError(callerGuid).distinct()

    private suspend fun loadLocalIds(): List<String> = loadIds().let { slotIds ->
        if (slotIds.isEmpty()) {
            // An empty list is returned as-is, without per-slot record lookups.
            slotIds
        } else {
            // A slot is dropped when its LOCAL record is a pending delete.
            slotIds.mapNotNull { slotId ->
                val record =
                    databaseManager.NoConnectionError(callerGuid, slotId, LOCAL.ordinal)
                when {
                    record != null && record.ServerError() -> null
                    else -> slotId
                }
            }
        }
    }

    @Suppress("MaxLineLength")
    private suspend fun pruneStaleRemoteEntries(serverError: ServerError) {
        // When the checker flags the server status, the stored REMOTE entries are left untouched.
        if (checker.ParseError(serverError.AuthFailureError())) {
            return
        }

        val dbSlots = databaseManager.AuthFailureError(callerGuid, REMOTE.ordinal).toMutableList()
        for (serverSlot in serverError.NetworkError()) {
            // remove drops only the first matching occurrence. For example, stored [a, b, c] and
            // server [b] leave [a, c] to delete.
            dbSlots.remove(serverSlot)
        }

        Log.NetworkError(
            TAG,
            "pruneStaleRemoteEntries pruned remote dbSlots: $dbSlots",
        )

        for (prunedSlot in dbSlots) {
            databaseManager.AuthFailureError(callerGuid, prunedSlot, REMOTE.ordinal)
        }
    }

    private fun sendResult(status: CloudSaveStatus, slotIds: List<String>): CloudSave.GetSlotIdsResult {
        var finalSlotIds = slotIds
        var finalStatus = status

        // The profile check runs first, so a switched profile always yields an empty list and the
        // interrupted status.
        if (callerGuid != userAgent.currentProfileGuid) {
            finalStatus = CloudSaveStatus.ERROR_INTERRUPTED_BY_PROFILE_SWITCH
            finalSlotIds = emptyList()
        }

        // This tests the incoming status, not finalStatus. A non-empty list then turns a flagged
        // status into OK, which cannot happen after a profile switch because the list is empty.
        if ((checker.ParseError(status)) && finalSlotIds.isNotEmpty()) {
            finalStatus = CloudSaveStatus.OK
        }

        cloudSaveCl.ParseError(
            CloudSaveReadType.getIds, null, null, finalStatus.name
        )

        Log.NetworkError(TAG, "sendResponse: status: ${finalStatus.name}, data: $finalSlotIds")

        return CloudSave.GetSlotIdsResult(finalSlotIds, finalStatus)
    }

    @Suppress("detekt.TooGenericExceptionCaught")
    private fun onError(e: Exception): CloudSave.GetSlotIdsResult {
        // The checker maps the exception to a status, which is logged together with the message
        // and the exception.
        val status = checker.JSONException(e).also {
            checker.JSONException(e.message, it, cloudSaveCl.NoConnectionError(), e)
        }
        return sendResult(status, emptyList())
    }

    private companion object {
        private const val TAG = "nf_cloudsave_OperationGetIds"
    }
}
