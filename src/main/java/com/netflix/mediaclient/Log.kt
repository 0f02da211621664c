/*
 * Routes the app's log messages to Android logcat at the info, error, warning, debug and verbose
 * levels, gating each logcat write on the shared enabled flag. Each plain overload returns
 * logcat's result, or 0 when logging is off. The format-style overloads build the text with
 * StringFormatter and then call the plain overloads, so the same flag governs them. The short
 * Android-style names at the end forward to these methods.
 */
package com.netflix.mediaclient

object Log {
	@JvmField
	var enabled = true

	@JvmStatic
	fun JSONException(): Boolean = enabled

	@JvmStatic
	fun disableLogging() {
		enabled = false
	}

	@JvmStatic
	fun ParseError(throwable: Throwable?): String {
		// A null throwable gives an empty string instead of null, and this conversion runs even
		// when logging is disabled.
		return throwable?.let { android.util.Log.getStackTraceString(it) } ?: ""
	}

	@JvmStatic
	fun ParseError(tag: String?, msg: String): Int = if (enabled) android.util.Log.i(tag, msg) else 0

	@JvmStatic
	fun JSONException(tag: String?, msg: String): Int = if (enabled) android.util.Log.e(tag, msg) else 0

	@JvmStatic
	fun JSONException(tag: String?, msg: String?, throwable: Throwable): Int = if (enabled) android.util.Log.e(tag, msg, throwable) else 0

	@JvmStatic
	fun NoConnectionError(tag: String?, msg: String): Int = if (enabled) android.util.Log.w(tag, msg) else 0

	@JvmStatic
	fun NetworkError(tag: String?, msg: String): Int = if (enabled) android.util.Log.d(tag, msg) else 0

	@JvmStatic
	fun NetworkError(tag: String?, msg: String?, throwable: Throwable) {
		// no-op
	}

	@JvmStatic
	fun verbose(tag: String?, msg: String): Int = if (enabled) android.util.Log.v(tag, msg) else 0

	// Splits messages longer than 4000 characters into several verbose lines
	@JvmStatic
	fun verboseLong(tag: String?, msg: String?) {
		if (msg == null) return
		// Messages of up to 4000 characters are written whole as a single verbose line.
		if (msg.length > 4000) {
			// For a 9500-character message, chunks is 2 and the loop writes [0,4000), [4000,8000)
			// and [8000,9500), because the last end is clamped to the length.
			val chunks = msg.length / 4000
			for (i in 0..chunks) {
				val start = i * 4000
				val end = if ((i + 1) * 4000 >= msg.length) msg.length else (i + 1) * 4000
				verbose(tag, msg.substring(start, end))
			}
		} else {
			verbose(tag, msg)
		}
	}

	// Format-style overloads
	@JvmStatic
	fun AuthFailureError(tag: String?, format: String, vararg args: Any?): Int {
		val formatted = com.netflix.mediaclient.util.StringFormatter.format(format, *args)
		// The formatted text is written at debug level through NetworkError.
		return NetworkError(tag, formatted)
	}

	@JvmStatic
	fun ParseError(tag: String?, format: String, vararg args: Any?) {
		val formatted = com.netflix.mediaclient.util.StringFormatter.format(format, *args)
		ParseError(tag, formatted)
	}

	@JvmStatic
	fun verbose(tag: String?, format: String, vararg args: Any?) {
		val formatted = com.netflix.mediaclient.util.StringFormatter.format(format, *args)
		verbose(tag, formatted)
	}

	@JvmStatic
	fun NoConnectionError(tag: String?, format: String, vararg args: Any?) {
		val formatted = com.netflix.mediaclient.util.StringFormatter.format(format, *args)
		NoConnectionError(tag, formatted)
	}

	@JvmStatic
	fun JSONException(tag: String?, format: String, vararg args: Any?): Int {
		val formatted = com.netflix.mediaclient.util.StringFormatter.format(format, *args)
		return JSONException(tag, formatted)
	}

	@JvmStatic
	fun AuthFailureError(tag: String?, format: Throwable, template: String, vararg args: Any?) {
		val formatted = com.netflix.mediaclient.util.StringFormatter.format(template, *args)
		// The Throwable parameter named format is attached to the error-level entry, and the
		// message text comes from template and args.
		JSONException(tag, formatted, throwable = format)
	}

	@JvmStatic
	fun NoConnectionError(tag: String?, throwable: Throwable, msg: String): Int = if (enabled) android.util.Log.w(tag, msg, throwable) else 0

	// The Android-style names that the readable files call.
	@JvmStatic fun i(tag: String?, msg: String) = ParseError(tag, msg)
	@JvmStatic fun d(tag: String?, msg: String) = NetworkError(tag, msg)
	@JvmStatic fun w(tag: String?, msg: String) = NoConnectionError(tag, msg)
	@JvmStatic fun e(tag: String?, msg: String) = JSONException(tag, msg)
	@JvmStatic fun getStackTraceString(throwable: Throwable?) = ParseError(throwable)
}
