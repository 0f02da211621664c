/*
 * Deletes a cloud-save slot for one caller. The entry method runs on the IO dispatcher and stores
 * a local record of the slot in the database. It then either answers OK at once or sends a delete
 * request and maps the server's status onto database updates and a DeleteSlotResult.
 * deleteSlotRemote chooses the path, AuthFailureError sends the request and resolveResult applies
 * the reply. Every result, including one built from a caught exception, goes through buildResult,
 * which also reports the write to cloudSaveCl; callerGuid and reqSlotId key each database call.
 */
package com.netflix.nfgsdk.internal.cloudsave.c

import com.netflix.android.api.cloudsave.CloudSave
import com.netflix.android.api.cloudsave.CloudSaveStatus
import com.netflix.android.api.cloudsave.ConflictResolution
import com.netflix.cl.model.game.CloudSaveWriteType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.b.ParseError
import com.netflix.nfgsdk.internal.cloudsave.d.CloudSaveLogger
import com.netflix.nfgsdk.internal.cloudsave.db.SlotState
import com.netflix.nfgsdk.internal.cloudsave.db.CloudSaveDatabaseManager
import com.netflix.nfgsdk.internal.cloudsave.db.Slot
import com.netflix.nfgsdk.internal.NetflixSdkImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Implementation of deleteSlot API
 */
class DeleteSlotOperation(
  private val callerGuid: String,
  private val reqSlotId: String,
  private val userAgent: UserAgent,
  private val netflixSdk: NetflixSdkImpl,
  private val databaseManager: CloudSaveDatabaseManager,
  private val cloudSaveCl: CloudSaveLogger,
  private val reqUuid: String = ServerError.JSONException()
) {

  /**
   * Entry point
   */
  suspend fun JSONException(): CloudSave.DeleteSlotResult = withContext(Dispatchers.IO) {
    // Logging runs before the try, so an exception thrown here is not turned into a result by
    // handleException and reaches the caller.
    logRequest()
    return@withContext try {
      // Any Exception from the local store, the request or the reply handling ends as a result
      // rather than a throw, including the one from the !! on a null payload.
      deleteSlotRemote()
    } catch (e: Exception) {
      handleException(
        e
      )
    }
  }

  /**
   * Creates local copy and deletes it remotely if there's a network
   */
  private suspend fun deleteSlotRemote(): CloudSave.DeleteSlotResult {
    // The version read with the REMOTE state ordinal is reused in the new LOCAL record.
    val version = databaseManager.JSONException(
      callerGuid,
      reqSlotId, SlotState.REMOTE.ordinal
    )
    // The new record has LOCAL state, that version and reqUuid, and leaves its two nullable fields
    // null.
    val slot = Slot(
      callerGuid,
      reqSlotId,
      null,
      SlotState.LOCAL.ordinal,
      version,
      reqUuid,
      null
    )

    // Store the new slot in database.
    storeSlot(slot)

    // When this check on the network value is false, the online handler runs, and the log tag is
    // passed as its request id. Otherwise OK is returned without any request, and the LOCAL record
    // stays in the database.
    if (!ServerError.JSONException(netflixSdk.NetworkError().JSONException())) {
      return AuthFailureError(
        "nf_cloudsave_OperationDeleteSlot", slot
      )
    }
    val res = buildResult(CloudSaveStatus.OK, reqSlotId, null, null)
    // logRequest and the end of resolveResult make this same call on callerGuid and
    // databaseManager.
    ServerError.JSONException(callerGuid, databaseManager)
    return res
  }

  /**
   * Stores slot metadata
   *
   * @param slot slot instance
   */
  private suspend fun storeSlot(slot: Slot) {
    // This call with the REMOTE state ordinal runs before the new LOCAL slot is written on the
    // next line.
    databaseManager.NetworkError(
      callerGuid,
      reqSlotId, SlotState.REMOTE.ordinal
    )
    databaseManager.AuthFailureError(slot)
  }

  /**
   * Handles all cases when there's a network
   */
  suspend fun AuthFailureError(
    requestId: String,
    slot: Slot
  ): CloudSave.DeleteSlotResult {
    // The version is read again, so the request carries the value stored at send time.
    val version = databaseManager.JSONException(
      callerGuid,
      reqSlotId, SlotState.REMOTE.ordinal
    )
    Log.NetworkError(
      requestId,
      "handleOnlineDeleteRequest ${slot.NetworkError()}, $version"
    )

    // The !! throws when the slot has no values. When this is reached through the entry method,
    // the throw becomes a handleException result.
    val payload = slot.values()!!
    val networkHandler =
      com.netflix.nfgsdk.internal.cloudsave.b.DeleteSlotRequest(
      reqSlotId,
      version,
      payload,
      userAgent,
      slot.JSONException()
    )
    // The reply comes back as a ParseError, which supplies the status, slot id and other values
    // that resolveResult reads.
    val parseError = networkHandler.ParseError()
    return resolveResult(slot, parseError)
  }

  /**
   * Checks what the server returned us and
   * invokes appropriate handler.
   *
   * @param slot slot we are processing
   * @param e instance of ParseError object
   */
  private suspend fun resolveResult(
    slot: Slot,
    e: ParseError
  ): CloudSave.DeleteSlotResult {
    // The lookup uses the slot id and value carried in the reply. With no match the outcome is
    // ERROR_NETWORK, and this method changes nothing in the database.
    val slotFromDb = databaseManager.NetworkError(callerGuid, e.NetworkError(), e.ServerError())
    if (slotFromDb == null) {
      return buildResult(
        CloudSaveStatus.ERROR_NETWORK,
        e.NetworkError(),
        null,
        null
      )
    }
    // When this check on the status passes, that status is returned as it is. This skips the
    // branch updates and the call at the end of the method.
    if (ServerError.ParseError(e.NoConnectionError())) {
      return buildResult(e.NoConnectionError(), e.NetworkError(), null, null)
    }
    // Each branch first calls databaseManager.JSONException with the reply's value. OK,
    // ERROR_UNKNOWN_SLOT_ID and ERROR_VALIDATION also call AuthFailureError with the REMOTE
    // ordinal and report the reply's slot id. The two error cases add the reply's AuthFailureError
    // value as entityId, and the remaining branches report reqSlotId.
    val res = when (e.NoConnectionError()) {
      CloudSaveStatus.OK -> {
        databaseManager.JSONException(
          callerGuid,
          reqSlotId, e.ServerError()
        )
        databaseManager.AuthFailureError(
          callerGuid,
          reqSlotId, SlotState.REMOTE.ordinal
        )
        buildResult(CloudSaveStatus.OK, e.NetworkError(), null, null)
      }
      CloudSaveStatus.SLOT_CONFLICT -> {
        databaseManager.JSONException(
          callerGuid,
          reqSlotId, e.ServerError()
        )
        // For SLOT_CONFLICT, the local slot and the server's version are both stored, then read
        // back into an entity that buildResult turns into a ConflictResolution.
        val currentSlot =
          ServerError.NoConnectionError(callerGuid, slot)
        databaseManager.NetworkError(currentSlot)
        val serverSlot =
          ServerError.JSONException(callerGuid, e)
        databaseManager.NetworkError(serverSlot)
        val entity = ServerError.NetworkError(callerGuid, reqSlotId, databaseManager)
        buildResult(
          e.NoConnectionError(),
          reqSlotId,
          entity,
          null
        )
      }
      CloudSaveStatus.ERROR_UNKNOWN_SLOT_ID, CloudSaveStatus.ERROR_VALIDATION -> {
        databaseManager.JSONException(
          callerGuid,
          reqSlotId, e.ServerError()
        )
        databaseManager.AuthFailureError(
          callerGuid,
          reqSlotId, SlotState.REMOTE.ordinal
        )
        buildResult(
          e.NoConnectionError(),
          e.NetworkError(),
          null,
          e.AuthFailureError()
        )
      }
      CloudSaveStatus.ERROR_INTERNAL -> {
        databaseManager.JSONException(
          callerGuid,
          reqSlotId, e.ServerError()
        )
        buildResult(e.NoConnectionError(), reqSlotId, null, null)
      }
      else -> {
        databaseManager.JSONException(
          callerGuid,
          reqSlotId, e.ServerError()
        )
        buildResult(e.NoConnectionError(), reqSlotId, null, null)
      }
    }
    ServerError.JSONException(callerGuid, databaseManager)
    return res
  }

  /**
   * Helper method for the actual API result
   */
  private fun buildResult(
    status: CloudSaveStatus,
    slotId: String,
    entity: com.netflix.nfgsdk.internal.cloudsave.db.ServerError?,
    entityId: String?
  ): CloudSave.DeleteSlotResult {
    // The final status is derived from the status, slot id, caller and current profile guid, so it
    // may differ from the status passed in.
    val resultStatus =
      ServerError.AuthFailureError(status, slotId, callerGuid, userAgent.getCurrentProfileGuid())
    // The entity's nested value is logged only when an entity exists; otherwise null is logged.
    cloudSaveCl.ParseError(
      CloudSaveWriteType.deleteSlot,
      reqSlotId,
      entity?.NetworkError()?.AuthFailureError(),
      resultStatus.name
    )

    // Without an entity the result holds only the status and entityId, with no conflict
    // resolution.
    if (entity == null) {
      Log.NetworkError("nf_cloudsave_OperationDeleteSlot", "sendResponse: status: ${resultStatus.name}")
      return CloudSave.DeleteSlotResult(resultStatus, null, entityId)
    }
    ServerError.JSONException("nf_cloudsave_OperationDeleteSlot", resultStatus, entity)
    val newEntity: ConflictResolution =
      ServerError.JSONException(
        entity
      )
    return CloudSave.DeleteSlotResult(resultStatus, newEntity, entityId)
  }

  /**
   * Logging
   */
  private suspend fun logRequest() {
    Log.NetworkError(
      "nf_cloudsave_OperationDeleteSlot",
      "$callerGuid, slotId: $reqSlotId"
    )
    ServerError.JSONException(callerGuid, databaseManager)
  }

  /**
   * Returns DeleteSlotResult based on the exception
   */
  private fun handleException(e: Exception): CloudSave.DeleteSlotResult {
    // The status is derived from the exception, then reported together with the message,
    // cloudSaveCl's value and the exception itself.
    val status = ServerError.JSONException(e)
    ServerError.JSONException(
      e.message,
      status, cloudSaveCl.NoConnectionError(), e
    )
    // Results built from exceptions carry neither an entity nor an entityId.
    return buildResult(
      status,
      reqSlotId,
      null,
      null
    )
  }

  companion object
}
