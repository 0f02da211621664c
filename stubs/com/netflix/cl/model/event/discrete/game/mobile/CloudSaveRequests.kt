// Stand-in for the client-logging library's game events (see com.netflix.cl.Logger): a cloud-save
// request sent or its response received.
package com.netflix.cl.model.event.discrete.game.mobile

import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.cl.model.game.CloudSaveReadType
import com.netflix.cl.model.game.CloudSaveRequestStatus
import com.netflix.cl.model.game.CloudSaveWriteType

data class CloudSaveReadRequest(
    val snapshotId: String?,
    val bodySize: Double?,
    val responseCode: String,
    val payloadSize: Double?,
    val status: CloudSaveRequestStatus,
    val readType: CloudSaveReadType,
    val slotId: String?,
    val gamePlaySessionId: String?,
) : DiscreteEvent()

data class CloudSaveWriteRequest(
    val snapshotId: String?,
    val bodySize: Double?,
    val responseCode: String,
    val payloadSize: Double?,
    val status: CloudSaveRequestStatus,
    val writeType: CloudSaveWriteType,
    val slotId: String?,
    val gamePlaySessionId: String?,
) : DiscreteEvent()
