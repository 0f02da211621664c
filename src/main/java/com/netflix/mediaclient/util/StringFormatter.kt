package com.netflix.mediaclient.util

import java.util.Locale

/**
 * The formatting behind Log's format overloads. A message given with no arguments is kept as it
 * is, so a literal '%' in it needs no escaping.
 */
object StringFormatter {
    @JvmStatic
    fun format(format: String, vararg args: Any?): String =
        if (args.isEmpty()) format else String.format(Locale.US, format, *args)
}
