package com.netflix.nfgsdk.internal.cloudsave.db

/**
 * Holds a local and a remote Slot; either may be null.
 */
data class SlotTuple(
    val local : Slot?,
    val remote: Slot?
)
