package com.netflix.android.api.cloudsave

/**
 * The two copies of a slot in conflict: the one on the server and the one on this device.
 */
class ConflictResolution(@JvmField val remote: ExtendedSlotInfo, @JvmField val local: ExtendedSlotInfo)
