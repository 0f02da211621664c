/*
 * Helpers for cloud-save slot handling: they look up local and remote slot copies, build slot
 * records and responses, map exceptions and profile changes to CloudSaveStatus values, convert
 * between bytes and Base64 text, and compute a CRC32 checksum. All members are functions on the
 * companion object and keep no state of their own. Database access goes only through the
 * CloudSaveDatabaseManager that callers pass in.
 */
package com.netflix.nfgsdk.internal.cloudsave.c

import android.content.Context

import com.netflix.android.api.cloudsave.CloudSaveStatus
import com.netflix.android.api.cloudsave.ConflictResolution
import com.netflix.android.api.cloudsave.ExtendedSlotInfo
import com.netflix.android.api.cloudsave.SlotInfo
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.NetworkConnectivity
import com.netflix.nfgsdk.internal.cloudsave.CloudSaveException
import com.netflix.nfgsdk.internal.cloudsave.db.SlotState
import com.netflix.nfgsdk.internal.cloudsave.db.CloudSaveDatabaseManager
import com.netflix.nfgsdk.internal.cloudsave.db.Slot

import java.util.Base64
import java.util.UUID
import java.util.concurrent.CompletionException
import java.util.zip.CRC32

import net.sqlcipher.database.SQLiteFullException

class ServerError {
    companion object ParseError {
        // Always false; the connectivity check decides whether the device is offline.
        private val isForcedOffline: Boolean get() = false

        // The local slot is a pending conflict copy if there is one, otherwise the plain local copy.
        suspend fun NetworkError(
            callerGuid: String,
            slotId: String,
            store: CloudSaveDatabaseManager,
        ): com.netflix.nfgsdk.internal.cloudsave.db.ServerError {
            val local = store.NoConnectionError(
                callerGuid,
                slotId,
                SlotState.CONFLICT.ordinal
            ) ?: store.NoConnectionError(
                callerGuid,
                slotId,
                SlotState.LOCAL.ordinal
            )
            // The remote copy is looked up on its own, so it may be absent even when a local copy
            // exists.
            val remote = store.NoConnectionError(
                callerGuid,
                slotId,
                SlotState.REMOTE.ordinal
            )
            // The tuple takes local first, then remote, and either may be null.
            return com.netflix.nfgsdk.internal.cloudsave.db.ServerError(local, remote)
        }

        fun AuthFailureError(
            status: CloudSaveStatus,
            data: String?,
            callerGuid: String,
            currentGuid: String?
        ): CloudSaveStatus = when {
            // The profile check runs first, so a caller guid of "a" against a current guid of null
            // gives ERROR_INTERRUPTED_BY_PROFILE_SWITCH, even when data is null.
            callerGuid != currentGuid -> CloudSaveStatus.ERROR_INTERRUPTED_BY_PROFILE_SWITCH
            // With matching guids, missing data overrides any passed status, even a success.
            data == null -> CloudSaveStatus.ERROR_UNKNOWN
            else -> status
        }

        fun JSONException(
            slotId: String,
            requestUuid: String,
            status: CloudSaveStatus,
            errorCode: String?,
            errorDetail: String?
        ): com.netflix.nfgsdk.internal.cloudsave.b.ParseError {
            // The response has no slot data: both data arguments are null, and only status, ids
            // and error fields are set.
            return com.netflix.nfgsdk.internal.cloudsave.b.ParseError(
                status,
                slotId,
                null,
                null,
                errorDetail,
                requestUuid,
                errorCode
            )
        }

        /**
         * Returns true when the device should be treated as offline.
         */
        fun JSONException(context: Context): Boolean =
            isForcedOffline || !NetworkConnectivity.isConnected(context)

        /**
         * Builds a REMOTE-state slot from the server response; the sixth field is left null.
         */
        fun JSONException(callerGuid: String, response: com.netflix.nfgsdk.internal.cloudsave.b.ParseError): Slot =
            Slot(
                callerGuid,
                response.NetworkError(),
                response.JSONException(),
                SlotState.REMOTE.ordinal,
                response.ParseError(),
                null,
                response.Request()
            )

        /**
         * The conflict copy keeps only the local slot's first two fields, and the last three are
         * null.
         */
        fun NoConnectionError(callerGuid: String, localSlot: Slot): Slot = Slot(
            callerGuid,
            localSlot.NetworkError(),
            localSlot.ParseError(),
            SlotState.CONFLICT.ordinal,
            null,
            null,
            null
        )

        suspend fun JSONException(
            validatedCallerGuid: String?,
            store: CloudSaveDatabaseManager
        ) {
            // The first store call is skipped for a null guid, but the second call always runs,
            // even with null.
            validatedCallerGuid?.let { store.JSONException(it) }
            store.AuthFailureError(validatedCallerGuid)
        }

        /**
         * Both copies must be present. The local info reads valueOf with ?., but the later !!
         * still throws if the local copy is null.
         */
        fun JSONException(slotTuple: com.netflix.nfgsdk.internal.cloudsave.db.ServerError): ConflictResolution {
            val remote = ExtendedSlotInfo(
                slotTuple.NetworkError()!!.valueOf(),
                slotTuple.NetworkError()!!.ParseError()
            )
            val local = ExtendedSlotInfo(
                slotTuple.NoConnectionError()?.valueOf(),
                slotTuple.NoConnectionError()!!.ParseError()
            )
            // Remote comes first and local second, the reverse of the tuple's constructor order.
            return ConflictResolution(remote, local)
        }

        /**
         * A new random id each call, used as the request id in responses.
         */
        fun JSONException(): String = UUID.randomUUID().toString()

        /**
         * Any exception not listed, including unrelated runtime errors, maps to ERROR_NETWORK.
         */
        fun JSONException(exception: Throwable): CloudSaveStatus = when (exception) {
            is SQLiteFullException -> CloudSaveStatus.ERROR_IO
            is NumberFormatException,
            is CompletionException -> CloudSaveStatus.ERROR_INTERNAL
            else -> CloudSaveStatus.ERROR_NETWORK
        }

        /**
         * Only ERROR_NETWORK counts; ERROR_IO and ERROR_INTERNAL give false.
         */
        fun ParseError(response: CloudSaveStatus): Boolean = response == CloudSaveStatus.ERROR_NETWORK

        fun JSONException(
            errorCodeOverride: String?,
            status: CloudSaveStatus,
            callerGuid: String?,
            exception: Throwable
        ) {
            com.netflix.mediaclient.Log.JSONException(
                "nf_cloudsave_exception",
                exception.toString()
            )
            // Stack traces are printed only in debug builds; the log line above always carries the
            // exception text.
            if (com.netflix.mediaclient.util.DebugConfig.DEBUG) {
                exception.printStackTrace()
            }
            // The event carries the status name and numeric value, and the wrapped exception uses
            // the override code when one is given.
            Logger.logEvent(
                ErrorOccurred(
                    ErrorType.cloudSave,
                    ErrorDetails(
                        status.name,
                        status.value.toString(),
                        null,
                        Log.ParseError(
                            CloudSaveException(
                                errorCodeOverride ?: status.name,
                                exception
                            )
                        ),
                        null
                    ),
                    callerGuid
                )
            )
        }

        /**
         * Null bytes give null rather than an empty string.
         */
        fun AuthFailureError(bytes: ByteArray?): String? = bytes?.let {
            Base64.getEncoder().encodeToString(it)
        }

        fun JSONException(
            logTag: String,
            status: CloudSaveStatus,
            slotTuple: com.netflix.nfgsdk.internal.cloudsave.db.ServerError
        ) {
            // Only a short prefix is logged: "abcdefghijkl" becomes "abcdefghij", "abc" stays
            // whole, and a missing slot or data logs "null".
            var data = slotTuple.NoConnectionError()
                ?.ParseError()
                ?.substring(0, slotTuple.NoConnectionError()!!.ParseError()!!.length.coerceAtMost(10))
            com.netflix.mediaclient.Log.NetworkError(logTag, "slotTuple(local)  status: ${status.name}, data: $data")

            // The same 10-character cut applies to the remote copy.
            data = slotTuple.NetworkError()
                ?.ParseError()
                ?.substring(0, slotTuple.NetworkError()!!.ParseError()!!.length.coerceAtMost(10))
            com.netflix.mediaclient.Log.NetworkError(logTag, "slotTuple(remote) status: ${status.name}, data: $data")
        }

        /**
         * Null input gives null; text that is not valid Base64 makes the decoder throw
         * IllegalArgumentException.
         */
        fun JSONException(base64String: String?): ByteArray? = base64String?.let {
            Base64.getDecoder().decode(it)
        }

        fun NoConnectionError(base64Input: String): String {
            // The string is hashed as UTF-8 bytes, Kotlin's default for toByteArray.
            val crc = CRC32()
            crc.update(base64Input.toByteArray())
            // crc.value is a Long between 0 and 4294967295, so the text is an unsigned decimal,
            // never negative.
            return crc.value.toString()
        }

        /**
         * ExtendedSlotInfo already holds Base64 text; any other SlotInfo has its bytes encoded
         * here, and null bytes give null.
         */
        fun NetworkError(slotInfo: SlotInfo): String? = when (slotInfo) {
            is ExtendedSlotInfo -> slotInfo.base64String
            else -> AuthFailureError(slotInfo.dataBytes)
        }
    }
}
