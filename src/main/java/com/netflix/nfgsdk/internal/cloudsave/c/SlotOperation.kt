/*
 * Sends a cloud-save slot to the server and reconciles the local database with the reply,
 * producing a CloudSave.CallbackResult whose final shape each subclass decides through the
 * abstract NetworkError builder. On the main path, NetworkError(tag, slot) reads the stored remote
 * snapshot id, builds a SaveSlotRequest and passes its response to resolveSlot. resolveSlot
 * branches on the response status and calls different database manager methods before returning.
 * Every step shares the caller guid, slot id and database manager given at construction, and the
 * accessor methods expose them. When an exception is thrown, NoConnectionError launches a database
 * write without waiting for it and returns an error result.
 */
package com.netflix.nfgsdk.internal.cloudsave.c

import com.netflix.android.api.cloudsave.CloudSave
import com.netflix.android.api.cloudsave.CloudSaveStatus
import com.netflix.android.api.cloudsave.SlotInfo
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.NetflixSdkImpl
import com.netflix.nfgsdk.internal.cloudsave.b.SaveSlotRequest
import com.netflix.nfgsdk.internal.cloudsave.b.ParseError
import com.netflix.nfgsdk.internal.cloudsave.c.ServerError as CloudSaveUtils
import com.netflix.nfgsdk.internal.cloudsave.db.SlotState.LOCAL
import com.netflix.nfgsdk.internal.cloudsave.db.SlotState.REMOTE
import com.netflix.nfgsdk.internal.cloudsave.db.CloudSaveDatabaseManager
import com.netflix.nfgsdk.internal.cloudsave.db.ServerError
import com.netflix.nfgsdk.internal.cloudsave.db.Slot
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Subclasses supply only the result builder; every other step is shared, and the database calls
 * here are keyed by the callerGuid and reqSlotId fixed at construction.
 */
abstract class SlotOperation(
    protected val callerGuid: String,
    protected val reqSlotId: String,
    protected val userAgent: UserAgent,
    protected val netflixSdk: NetflixSdkImpl,
    protected val databaseManager: CloudSaveDatabaseManager
) {

    /**
     * Replaces the remote copy of this slot in the database with [slot].
     */
    suspend fun NetworkError(slot: Slot) {
        databaseManager.NetworkError(callerGuid, reqSlotId, REMOTE.ordinal)
        databaseManager.AuthFailureError(slot)
        // Runs only after both database calls above have returned, because they are called in
        // sequence inside this suspend function.
        CloudSaveUtils.JSONException(callerGuid, databaseManager)
    }

    /**
     * Creates a local slot for this caller and slot id from [slotInfo].
     */
    fun createSlot(slotInfo: SlotInfo, reqUuid: String): Slot =
        Slot(callerGuid, reqSlotId, CloudSaveUtils.NetworkError(slotInfo), LOCAL.ordinal, null, reqUuid, null)

    /**
     * Sends [slot] against the current remote snapshot and handles the response.
     */
    suspend fun NetworkError(tag: String, slot: Slot): CloudSave.CallbackResult {
        // The snapshot id looked up under the REMOTE ordinal is passed unchecked to both the log
        // and the request.
        val snapshotId = databaseManager.JSONException(
            callerGuid,
            reqSlotId,
            REMOTE.ordinal
        )
        // Logs at most the first 10 characters of the content: for a 25-character string, min(25,
        // 10) = 10 gives substring(0, 10), and a 4-character string is logged whole. Null content
        // logs "null" through the safe call.
        Log.NetworkError(
            tag,
            "slotId: $slot, " +
                "snapshotId:$snapshotId, " +
                "content: ${
                    slot.ParseError()
                        ?.substring(
                            0,
                            min(slot.ParseError()!!.length, 10)
                        )
                }"
        )
        // Uses !! on ParseError() and values(), so a slot without either throws
        // NullPointerException here, even though the log above tolerated null content.
        val slotHandler = SaveSlotRequest(
            reqSlotId,
            snapshotId,
            slot.ParseError()!!,
            slot.values()!!,
            userAgent,
            slot.JSONException()
        )
        // The response from NoConnectionError() is passed on without any status check of its own;
        // resolveSlot does all the branching.
        return resolveSlot(slot, slotHandler.NoConnectionError())
    }

    /**
     * Updates the database according to the response status and builds the callback result.
     */
    private suspend fun resolveSlot(
        slot: Slot,
        response: ParseError
    ): CloudSave.CallbackResult {
        // The lookup uses the slot id and value reported by the response rather than reqSlotId,
        // and a null result is reported as ERROR_NETWORK before any status is examined.
        val persistedError = databaseManager.NetworkError(
            callerGuid,
            response.NetworkError(),
            response.ServerError()
        )

        // No slot found for the response: fail the call.
        if (persistedError == null) {
            return NetworkError(
                errorStatus = CloudSaveStatus.ERROR_NETWORK,
                slotId = response.NetworkError(),
                snapshotId = response.ParseError()
            )
        }

        // Any status for which CloudSaveUtils.ParseError returns true ends here with that same
        // status, so it never reaches the when branches below and nothing more is written.
        if (CloudSaveUtils.ParseError(response.NoConnectionError())) {
            return NetworkError(
                errorStatus = response.NoConnectionError(),
                slotId = response.NetworkError(),
                snapshotId = response.ParseError()
            )
        }

        // Delegating the handling according to response status.
        when (response.NoConnectionError()) {
            // On success the JSONException call with the response's ServerError value runs first,
            // and only then is a slot built from the response stored.
            CloudSaveStatus.OK -> {
                // Store the slot returned in the response locally.
                databaseManager.JSONException(callerGuid, reqSlotId, response.ServerError())
                val sSlot = CloudSaveUtils.JSONException(callerGuid, response)
                databaseManager.NetworkError(sSlot)
                return NetworkError(
                    CloudSaveStatus.OK,
                    response.NetworkError(),
                    response.ParseError()
                )
            }

            // On conflict two slots are stored: first one built from the caller's own slot, then
            // one built from the response. The result then carries a value read back from the
            // database, and the cast throws ClassCastException if that value is not a ServerError.
            CloudSaveStatus.SLOT_CONFLICT -> {
                databaseManager.JSONException(callerGuid, reqSlotId, response.ServerError())
                val oSlot = CloudSaveUtils.NoConnectionError(callerGuid, slot)
                databaseManager.NetworkError(oSlot)

                // Store the slot returned in the response locally.
                val sSlot = CloudSaveUtils.JSONException(callerGuid, response)
                databaseManager.NetworkError(sSlot)

                // Finally build the Callback
                val cSlot = CloudSaveUtils.NetworkError(
                    callerGuid,
                    reqSlotId,
                    databaseManager
                ) as ServerError
                // The snapshot id comes from cSlot.NetworkError()?.AuthFailureError(), so it is
                // null when that part is absent, unlike the other branches, which use the
                // response's snapshot.
                return NetworkError(
                    response.NoConnectionError(),
                    reqSlotId,
                    cSlot.NetworkError()?.AuthFailureError(),
                    cSlot
                )
            }

            // Internal errors make only the shared JSONException call and, unlike the limit and
            // validation statuses below, leave the REMOTE entry untouched.
            CloudSaveStatus.ERROR_INTERNAL -> {
                databaseManager.JSONException(callerGuid, reqSlotId, response.ServerError())
                return NetworkError(
                    errorStatus = response.NoConnectionError(),
                    slotId = reqSlotId,
                    snapshotId = response.ParseError()
                )
            }

            // These four statuses also call AuthFailureError with the REMOTE ordinal and pass the
            // response's AuthFailureError() text as the exception.
            CloudSaveStatus.ERROR_SIZE_LIMIT_EXCEEDED,
            CloudSaveStatus.ERROR_SLOT_LIMIT_EXCEEDED,
            CloudSaveStatus.ERROR_VALIDATION,
            CloudSaveStatus.ERROR_UNKNOWN_SLOT_ID -> {
                databaseManager.JSONException(callerGuid, reqSlotId, response.ServerError())
                databaseManager.AuthFailureError(callerGuid, reqSlotId, REMOTE.ordinal)
                return NetworkError(
                    errorStatus = response.NoConnectionError(),
                    slotId = response.NetworkError(),
                    snapshotId = response.ParseError(),
                    localSlot = null,
                    exception = response.AuthFailureError()
                )
            }

            else -> {
                // Any other status is reported as ERROR_UNKNOWN, which drops the server's own
                // status but keeps reqSlotId and the response's snapshot.
                databaseManager.JSONException(callerGuid, reqSlotId, response.ServerError())
                return NetworkError(
                    CloudSaveStatus.ERROR_UNKNOWN,
                    reqSlotId,
                    response.ParseError()
                )
            }
        }
    }

    /**
     * Builds the callback result for the given status.
     */
    abstract fun NetworkError(
        errorStatus: CloudSaveStatus,
        slotId: String?,
        snapshotId: String?,
        localSlot: ServerError? = null,
        exception: String? = null
    ): CloudSave.CallbackResult

    /**
     * Shorthand that leaves localSlot and exception at their null defaults.
     */
    fun JSONException(errorStatus: CloudSaveStatus, slotId: String, snapshotId: String?) =
        NetworkError(errorStatus, slotId, snapshotId)

    /**
     * These accessors return the values held since construction, so code outside the subclasses
     * can reach the same database manager, ids, user agent and SDK.
     */
    fun JSONException() = databaseManager
    fun NetworkError() = callerGuid
    fun AuthFailureError() = reqSlotId
    fun NoConnectionError() = userAgent
    fun ParseError() = netflixSdk

    /*
     * Records the error in the database in an independent scope without
     * waiting for it, then returns an error callback.
     */
    suspend fun NoConnectionError(
        tag: String,
        reqTag: String,
        msg: String?,
        exception: Exception
    ): CloudSave.CallbackResult {
        // The launch uses a new scope and is never joined, so the write may finish after the
        // result is returned, and a failure in it does not propagate to this caller.
        CoroutineScope(Dispatchers.IO).launch {
            databaseManager.JSONException(
                callerGuid,
                reqSlotId,
                reqTag
            )
        }
        // The result status is derived from the exception, and the same code is then passed with
        // both messages to the second CloudSaveUtils call.
        val errorCode = CloudSaveUtils.JSONException(exception)
        CloudSaveUtils.JSONException(exception.message, errorCode, msg, exception)

        // The snapshot id is null here because no server response exists on this path.
        return NetworkError(errorCode, reqSlotId, null)
    }
}
