package com.netflix.nfgsdk.internal.cloudsave.d

import com.netflix.android.api.cloudsave.CloudSaveResolution
import com.netflix.android.api.cloudsave.CloudSaveStatus
import com.netflix.cl.model.game.CloudSaveReadType
import com.netflix.cl.model.game.CloudSaveWriteType
import com.netflix.nfgsdk.internal.cloudsave.db.Slot

/** Logs cloud save API requests and responses to CL. */
interface CloudSaveLogger {
    /**
     * Only the resolution is required, and the id and detail default to null.
     */
    fun logClResolveRequest(
        cloudSaveResolution: CloudSaveResolution,
        clientDataSaveId: String? = null,
        detail: String? = null,
    )

    /**
     * errorMessage has no default, so every response call must pass it, even as null.
     */
    fun logClResolveResponse(
        cloudSaveResolution: CloudSaveResolution,
        clientDataSaveId: String? = null,
        responseTime: String? = null,
        errorMessage: String?,
        detail: String? = null,
    )

    fun logClReadRequest(
        cloudSaveReadType: CloudSaveReadType,
        clientDataSaveId: String? = null,
        responseTime: String? = null,
        value: ByteArray? = null,
    )

    /**
     * Unlike the read request, the logged value here is a required String rather than optional
     * bytes.
     */
    fun logClReadResponse(
        cloudSaveReadType: CloudSaveReadType,
        clientDataSaveId: String? = null,
        responseTime: String? = null,
        value: String,
        detail: String? = null,
    )

    /**
     * The string value is required, while the raw slot bytes are optional.
     */
    fun logClWriteRequest(
        cloudSaveWriteType: CloudSaveWriteType,
        clientDataSaveId: String? = null,
        cloudSaveSlotObfuscateWriteValue: String,
        cloudSaveSlotBytes: ByteArray? = null,
    )

    fun logClWriteResponse(
        cloudSaveWriteType: CloudSaveWriteType,
        clientDataSaveId: String? = null,
        cloudSaveSlotObfuscateWriteValue: String,
        errorMessage: String?,
        detail: String? = null,
    )

    fun reportStatus(status: CloudSaveStatus, errorCode: Throwable)

    fun deviceGuid(): String

    fun logSlots(slots: List<Slot>)
}
