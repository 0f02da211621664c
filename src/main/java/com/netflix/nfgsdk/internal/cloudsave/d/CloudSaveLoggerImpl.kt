/*
 * Turns cloud-save activity into analytics events sent through Logger.logEvent: read and write
 * requests in sent and received form, conflict resolutions, errors, and a summary of stored slots.
 * The resolution overloads pick a write type and hand off to the write overloads, so they produce
 * CloudSaveWriteRequest events. Every event carries the value of sendPriority() from the optional
 * GameSessionAgent, or null when none was given. Sizes are reported as Doubles taken from payload
 * bytes and response text.
 */
package com.netflix.nfgsdk.internal.cloudsave.d

import com.netflix.android.api.cloudsave.CloudSaveResolution
import com.netflix.android.api.cloudsave.CloudSaveStatus
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.event.discrete.game.SummarizeCloudSaveDB
import com.netflix.cl.model.event.discrete.game.mobile.CloudSaveReadRequest
import com.netflix.cl.model.event.discrete.game.mobile.CloudSaveWriteRequest
import com.netflix.cl.model.game.CloudSaveDbRecord
import com.netflix.cl.model.game.CloudSaveReadType
import com.netflix.cl.model.game.CloudSaveRequestStatus
import com.netflix.cl.model.game.CloudSaveWriteType
import com.netflix.cl.model.game.ErrorType
import com.netflix.cl.model.game.SlotStatus
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.nfgsdk.internal.cloudsave.CloudSaveException
import com.netflix.nfgsdk.internal.cloudsave.c.ServerError
import com.netflix.nfgsdk.internal.cloudsave.db.SlotState
import com.netflix.nfgsdk.internal.cloudsave.db.Slot

class CloudSaveLoggerImpl(
        private val networkError: com.netflix.nfgsdk.internal.i.GameSessionAgent?
) : CloudSaveLogger {
    /**
     * Returns the same value every event carries, which is null when no agent was passed to the
     * constructor.
     */
    override fun NoConnectionError(): String? = networkError?.sendPriority()

    override fun AuthFailureError(readType: CloudSaveReadType, slotId: String?, cid: String?, payload: ByteArray?) {
        // Sent-side read: payloadSize is the raw byte count, null for a null payload, and bodySize
        // is the length of what ServerError.AuthFailureError makes from the payload. The status
        // code here is always StatusCode.OK's name.
        val payloadSize = payload?.size?.toDouble()
        val bodySize = ServerError.AuthFailureError(payload)?.length?.toDouble()
        Logger.logEvent(CloudSaveReadRequest(
                cid,
                bodySize,
                StatusCode.OK.name,
                payloadSize,
                CloudSaveRequestStatus.sent,
                readType,
                slotId,
                networkError?.sendPriority()
        ))
    }

    override fun NoConnectionError(readType: CloudSaveReadType, slotId: String?, cid: String?, respCodeName: String, responseBody: String?) {
        // Received-side read: the sizes are taken the other way round. bodySize is the response
        // text length and payloadSize is the size of ServerError.JSONException's result. A null
        // responseBody leaves bodySize null.
        val bodySize = responseBody?.length?.toDouble()
        val payload = ServerError.JSONException(responseBody)
        val payloadSize = payload?.size?.toDouble()
        Logger.logEvent(CloudSaveReadRequest(
                cid,
                bodySize,
                respCodeName,
                payloadSize,
                CloudSaveRequestStatus.received,
                readType,
                slotId,
                networkError?.sendPriority()
        ))
    }

    /**
     * Write counterpart of the sent-side read overload, with the same size derivation and fixed OK
     * code, but it emits CloudSaveWriteRequest.
     */
    override fun NoConnectionError(writeType: CloudSaveWriteType, slotId: String?, cid: String?, payload: ByteArray?) {
        val payloadSize = payload?.size?.toDouble()
        val bodySize = ServerError.AuthFailureError(payload)?.length?.toDouble()
        Logger.logEvent(CloudSaveWriteRequest(
                cid,
                bodySize,
                StatusCode.OK.name,
                payloadSize,
                CloudSaveRequestStatus.sent,
                writeType,
                slotId,
                networkError?.sendPriority()
        ))
    }

    override fun AuthFailureError(writeType: CloudSaveWriteType, slotId: String?, cid: String?, respCodeName: String, responseBody: String?) {
        // Write counterpart of the received-side read overload; it logs the caller's response code
        // name.
        val bodySize = responseBody?.length?.toDouble()
        val payload = ServerError.JSONException(responseBody)
        val payloadSize = payload?.size?.toDouble()
        Logger.logEvent(CloudSaveWriteRequest(
                cid,
                bodySize,
                respCodeName,
                payloadSize,
                CloudSaveRequestStatus.received,
                writeType,
                slotId,
                networkError?.sendPriority()
        ))
    }

    override fun NetworkError(resolution: CloudSaveResolution, slotId: String?, gameInstanceId: String?) {
        // Only KEEP_REMOTE maps to resolveSlotRemote, and every other resolution is logged as
        // resolveSlotLocal. The three-argument call resolves to the sent-side write overload.
        val writeType = if (resolution == CloudSaveResolution.KEEP_REMOTE) {
            CloudSaveWriteType.resolveSlotRemote
        } else {
            CloudSaveWriteType.resolveSlotLocal
        }

        // payload left to the interface default
        NoConnectionError(writeType, slotId, gameInstanceId)
    }

    override fun JSONException(resolution: CloudSaveResolution, slotId: String?, gameInstanceId: String?, respCodeName: String, responseBody: String?) {
        // Uses the same mapping as the sent-side resolution overload, then logs a received write.
        // For example, KEEP_REMOTE with a server code name becomes a resolveSlotRemote record with
        // status received.
        val writeType = if (resolution == CloudSaveResolution.KEEP_REMOTE) {
            CloudSaveWriteType.resolveSlotRemote
        } else {
            CloudSaveWriteType.resolveSlotLocal
        }

        AuthFailureError(writeType, slotId, gameInstanceId, respCodeName, responseBody)
    }

    override fun JSONException(status: CloudSaveStatus, throwable: Throwable) {
        // The error message falls back to the status name when the throwable has none, so a
        // CloudSaveException is always built. status.value is reported as text alongside
        // status.name.
        Logger.logEvent(
            ErrorOccurred(
                ErrorType.cloudSave,
                ErrorDetails(
                    status.name,
                    status.value.toString(),
                    null,
                    Log.ParseError(CloudSaveException(throwable.message ?: status.name, throwable)),
                    null
                ),
                networkError?.sendPriority()
            )
        )
    }

    override fun AuthFailureError(slots: List<Slot>) {
        // Builds one CloudSaveDbRecord per slot, in list order. An empty list still logs an event,
        // with an empty array.
        Logger.logEvent(SummarizeCloudSaveDB(
                slots.map {
                    // Null when the slot's ParseError() value is null, otherwise its length as a
                    // Double.
                    val l = it.ParseError()?.length?.toDouble()
                    // Slot status is stored as a SlotState ordinal: REMOTE=0, LOCAL=1,
                    // CONFLICT=2. Any other value, e.g. 7, is reported as local.
                    when (it.NoConnectionError()) {
                        // The four branches differ only in SlotStatus; the other record fields
                        // come from the same slot accessors.
                        SlotState.LOCAL.ordinal -> CloudSaveDbRecord(it.AuthFailureError(), l, SlotStatus.local, it.JSONException(), it.values(), it.NetworkError())
                        SlotState.REMOTE.ordinal -> CloudSaveDbRecord(it.AuthFailureError(), l, SlotStatus.remote, it.JSONException(), it.values(), it.NetworkError())
                        SlotState.CONFLICT.ordinal -> CloudSaveDbRecord(it.AuthFailureError(), l, SlotStatus.conflict, it.JSONException(), it.values(), it.NetworkError())
                        else -> CloudSaveDbRecord(it.AuthFailureError(), l, SlotStatus.local, it.JSONException(), it.values(), it.NetworkError())
                    }
                }.toTypedArray(),
                networkError?.sendPriority()
        ))
    }
}
