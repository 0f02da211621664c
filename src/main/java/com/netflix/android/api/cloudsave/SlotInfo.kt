package com.netflix.android.api.cloudsave

/**
 * Cloud data interface used to send game data for storage in the cloud
 */
open class SlotInfo @JvmOverloads constructor(val dataBytes: ByteArray? = null, val serverSyncTimestamp: String? = null) {
    /**
     * Raw opaque bytes for the slot data
     */
    @Deprecated(message = "Replace with dataBytes.", replaceWith = ReplaceWith("dataBytes"), level = DeprecationLevel.WARNING)
    fun dataBytes(): ByteArray? = dataBytes

    /**
     * Server sync timestamp of the slot
     */
    @Deprecated(message = "Replace with serverSyncTimestamp.", replaceWith = ReplaceWith("serverSyncTimestamp"), level = DeprecationLevel.WARNING)
    fun serverSyncTimestamp(): String? = serverSyncTimestamp
}
