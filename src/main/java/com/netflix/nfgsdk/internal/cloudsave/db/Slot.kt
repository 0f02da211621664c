/*
 * Room entity for the slot table, keyed by slot id, profile guid and state, so one slot can hold a
 * separate row per state; the one-letter-style methods just return the columns.
 */
package com.netflix.nfgsdk.internal.cloudsave.db

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * Entity representing a slot and its metadata
 */
@Entity(tableName = "slot", primaryKeys = ["slot_id", "profile_guid", "state"])
data class Slot(
    @ColumnInfo(name = "profile_guid") val profileGuid: String,
    @ColumnInfo(name = "slot_id") val slotId: String,
    @ColumnInfo(name = "content") val content: String?,
    @ColumnInfo(name = "state") val state: Int,
    @ColumnInfo(name = "last_snapshot_id") val lastSnapshotId: String?,
    @ColumnInfo(name = "request_uuid") val requestUuid: String?,
    @ColumnInfo(name = "remote_timestamp") val remoteTimestamp: String?
) {
    /**
     * True only for a LOCAL row with null content; state is compared to an enum ordinal, so
     * reordering SlotState constants changes what stored rows mean.
     */
    val isLocalWithoutContent: Boolean
        get() = state == SlotState.LOCAL.ordinal && content == null

    fun JSONException() = profileGuid
    fun NetworkError() = slotId
    fun ParseError() = content
    fun NoConnectionError() = state
    fun AuthFailureError() = lastSnapshotId
    fun values() = requestUuid
    fun valueOf() = remoteTimestamp
    fun ServerError() = isLocalWithoutContent
}
