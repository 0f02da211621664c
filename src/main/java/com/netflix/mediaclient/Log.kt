package com.netflix.mediaclient

object Log {
	@JvmField
	var enabled = true

	@JvmStatic
	fun isEnabled(): Boolean = enabled

	@JvmStatic
	fun disableLogging() {
		enabled = false
	}

	@JvmStatic
	fun stackTraceToString(throwable: Throwable?): String {
		return throwable?.let { android.util.Log.getStackTraceString(it) } ?: ""
	}

	@JvmStatic
	fun info(tag: String?, msg: String): Int = if (enabled) android.util.Log.i(tag, msg) else 0

	@JvmStatic
	fun error(tag: String?, msg: String): Int = if (enabled) android.util.Log.e(tag, msg) else 0

	@JvmStatic
	fun error(tag: String?, msg: String?, throwable: Throwable): Int = if (enabled) android.util.Log.e(tag, msg, throwable) else 0

	@JvmStatic
	fun warn(tag: String?, msg: String): Int = if (enabled) android.util.Log.w(tag, msg) else 0

	@JvmStatic
	fun debug(tag: String?, msg: String): Int = if (enabled) android.util.Log.d(tag, msg) else 0

	@JvmStatic
	fun debug(tag: String?, msg: String?, throwable: Throwable) {
		// no-op
	}

	@JvmStatic
	fun verbose(tag: String?, msg: String): Int = if (enabled) android.util.Log.v(tag, msg) else 0

	// Splits messages longer than 4000 characters into several verbose lines
	@JvmStatic
	fun verboseLong(tag: String?, msg: String?) {
		if (msg == null) return
		if (msg.length > 4000) {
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
	fun debug(tag: String?, format: String, vararg args: Any?): Int {
		val formatted = com.netflix.mediaclient.util.StringFormatter.format(format, *args)
		return debug(tag, formatted)
	}

	@JvmStatic
	fun info(tag: String?, format: String, vararg args: Any?) {
		val formatted = com.netflix.mediaclient.util.StringFormatter.format(format, *args)
		info(tag, formatted)
	}

	@JvmStatic
	fun verbose(tag: String?, format: String, vararg args: Any?) {
		val formatted = com.netflix.mediaclient.util.StringFormatter.format(format, *args)
		verbose(tag, formatted)
	}

	@JvmStatic
	fun warn(tag: String?, format: String, vararg args: Any?) {
		val formatted = com.netflix.mediaclient.util.StringFormatter.format(format, *args)
		warn(tag, formatted)
	}

	@JvmStatic
	fun error(tag: String?, format: String, vararg args: Any?): Int {
		val formatted = com.netflix.mediaclient.util.StringFormatter.format(format, *args)
		return error(tag, formatted)
	}

	@JvmStatic
	fun error(tag: String?, format: Throwable, template: String, vararg args: Any?) {
		val formatted = com.netflix.mediaclient.util.StringFormatter.format(template, *args)
		error(tag, formatted, format)
	}
}
