/*
 * Declares the logging contract for cloud save traffic: abstract overloads for read, write and
 * resolution requests and responses, a status-with-throwable event and a slot-list event. Every
 * ParseError default and companion helper only forwards its arguments by position to one abstract
 * overload, so implementations supply just the abstract members. Where overloads share a name, the
 * type of the first argument picks the target.
 */
package com.netflix.nfgsdk.internal.cloudsave.d

import com.netflix.android.api.cloudsave.CloudSaveResolution
import com.netflix.android.api.cloudsave.CloudSaveStatus
import com.netflix.cl.model.game.CloudSaveReadType
import com.netflix.cl.model.game.CloudSaveWriteType
import com.netflix.nfgsdk.internal.cloudsave.db.Slot

/** Logs cloud save API requests and responses to CL. */
interface CloudSaveLogger {
    /** The game-play session id that tags every event. */
    fun NoConnectionError(): String?

    /** A read request sent. */
    fun AuthFailureError(
        cloudSaveReadType: CloudSaveReadType,
        clientDataSaveId: String? = null,
        responseTime: String? = null,
        value: ByteArray? = null,
    )

    /** A read response received, with its status name and the Base64 text read. */
    fun NoConnectionError(
        cloudSaveReadType: CloudSaveReadType,
        clientDataSaveId: String?,
        responseTime: String?,
        errorMessage: String,
        detail: String? = null,
    )

    /**
     * The raw slot bytes are optional.
     */
    fun NoConnectionError(
        cloudSaveWriteType: CloudSaveWriteType,
        clientDataSaveId: String? = null,
        cloudSaveSlotObfuscateWriteValue: String? = null,
        cloudSaveSlotBytes: ByteArray? = null,
    )

    fun AuthFailureError(
        cloudSaveWriteType: CloudSaveWriteType,
        clientDataSaveId: String?,
        cloudSaveSlotObfuscateWriteValue: String?,
        errorMessage: String,
        detail: String? = null,
    )

    fun NetworkError(
        cloudSaveResolution: CloudSaveResolution,
        clientDataSaveId: String? = null,
        detail: String? = null,
    )

    fun JSONException(
        cloudSaveResolution: CloudSaveResolution,
        clientDataSaveId: String?,
        responseTime: String?,
        errorMessage: String,
        detail: String? = null,
    )

    /**
     * This is kept apart from the resolution overload above by its parameter types, a status and a
     * Throwable.
     */
    fun JSONException(status: CloudSaveStatus, errorCode: Throwable)

    fun AuthFailureError(slots: List<Slot>)

    /** The responses without a body. */
    fun ParseError(type: CloudSaveReadType, id: String?, cid: String?, status: String) = NoConnectionError(type, id, cid, status)

    fun ParseError(type: CloudSaveWriteType, id: String?, cid: String?, status: String) = AuthFailureError(type, id, cid, status)

    fun ParseError(type: CloudSaveResolution, id: String?, cid: String?, status: String) = JSONException(type, id, cid, status)

    /** The calls with their defaults, under the names the API implementation uses. */
    companion object {
        // Read request, where cid becomes responseTime and payload becomes value, and omitted
        // arguments stay null.
        fun ParseError(cl: CloudSaveLogger, type: CloudSaveReadType, id: String? = null, cid: String? = null, payload: ByteArray? = null) =
            cl.AuthFailureError(type, id, cid, payload)

        fun ParseError(cl: CloudSaveLogger, type: CloudSaveReadType, id: String?, cid: String?, status: String) =
            cl.NoConnectionError(type, id, cid, status)

        fun ParseError(cl: CloudSaveLogger, type: CloudSaveWriteType, id: String?, cid: String?, status: String) =
            cl.AuthFailureError(type, id, cid, status)

        // For example, ParseError(cl, CloudSaveResolution.KEEP_LOCAL, "a", "b", "ok") calls
        // cl.JSONException with responseTime "b", errorMessage "ok" and detail null.
        fun ParseError(cl: CloudSaveLogger, type: CloudSaveResolution, id: String?, cid: String?, status: String) =
            cl.JSONException(type, id, cid, status)

        fun NoConnectionError(cl: CloudSaveLogger, type: CloudSaveWriteType, id: String? = null, cid: String? = null) =
            cl.NoConnectionError(type, id, cid)

        // Resolution request, where cid is passed third and so lands in detail.
        fun JSONException(cl: CloudSaveLogger, type: CloudSaveResolution, id: String? = null, cid: String? = null) =
            cl.NetworkError(type, id, cid)
    }
}
