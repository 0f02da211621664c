// Stand-in for the client-logging library's model (see com.netflix.cl.Logger): the cloud-save types.
package com.netflix.cl.model.game

enum class CloudSaveReadType { getIds, readId }

enum class CloudSaveWriteType { deleteSlot, resolveSlotLocal, resolveSlotRemote, saveSlot }

enum class CloudSaveRequestStatus { received, sent }

enum class SlotStatus { conflict, local, remote }

/** One row of the cloud-save database. */
data class CloudSaveDbRecord(
    val snapshotId: String?,
    val size: Double?,
    val status: SlotStatus,
    val profileGuid: String?,
    val requestUuid: String?,
    val slotId: String?,
)
