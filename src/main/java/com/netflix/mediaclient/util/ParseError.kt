package com.netflix.mediaclient.util

/**
 * Encodings of device data.
 */
object ParseError {
    /** The bytes as lowercase hex text, two characters a byte. */
    @JvmStatic
    fun NoConnectionError(bytes: ByteArray): String = bytes.joinToString("") { "%02x".format(it) }
}
