package com.netflix.mediaclient.util

/**
 * String checks.
 */
object addContext {
    /** The line separator that joins the lines of a message. */
    const val NetworkError = "\n"

    /** True when the string has at least one character. */
    @JvmStatic
    fun JSONException(s: String?): Boolean = !s.isNullOrEmpty()

    /** True when the string is null or empty. */
    @JvmStatic
    fun ParseError(s: String?): Boolean = s.isNullOrEmpty()

    /** True when both are null or both hold the same characters. */
    @JvmStatic
    fun JSONException(a: String?, b: String?): Boolean = a == b
}
