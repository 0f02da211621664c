package com.netflix.android.api.cloudsave

import java.util.Base64

/**
 * Cloud data interface used to send game data encoded as a Base64 String
 */
class ExtendedSlotInfo(timestamp : String? = null, val base64String: String?)
    : SlotInfo(base64String?.let {
    /**
     * Decoding happens once, at construction. Null passes through as null, and malformed Base64
     * makes `decode` throw `IllegalArgumentException`.
     */
    Base64.getDecoder().decode(it)}, timestamp) {

    // This constructor leaves `serverSyncTimestamp` null.
    constructor(base64String: String?) : this(null, base64String)
    /**
     * Slot data encoded as a Base64 String
     */
    @Deprecated(message = "Replace with base64String.", replaceWith = ReplaceWith("base64String"), level = DeprecationLevel.WARNING)
    fun base64String(): String? = base64String
}
