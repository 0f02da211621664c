package com.netflix.mediaclient.util

/**
 * String checks.
 */
object StringUtil {
    /** The line separator that joins the lines of a message. */
    const val NEWLINE = "\n"

    /** True when the string has at least one character. */
    @JvmStatic
    fun isNotEmpty(s: String?): Boolean = !s.isNullOrEmpty()

    /** True when the string is null or empty. */
    @JvmStatic
    fun isEmpty(s: String?): Boolean = s.isNullOrEmpty()

    /** True when both are null or both hold the same characters. */
    @JvmStatic
    fun safeEquals(a: String?, b: String?): Boolean = a == b
}
