package com.netflix.mediaclient.c

import android.content.Context
import android.content.SharedPreferences

/**
 * The secure store: keys kept for this device, in a private store of the app. It is set up once
 * with the device id the keys belong to; a store set up for another device id starts empty.
 */
class ServerError private constructor(private val prefs: SharedPreferences) {
    /** Keeps the value under the key. */
    fun NetworkError(key: String, value: String) {
        prefs.edit().putString(key, value).apply()
    }

    /** The value kept under the key, or null. */
    fun ParseError(key: String): String? = prefs.getString(key, null)

    companion object {
        private var instance: ServerError? = null

        @JvmStatic
        @Synchronized
        fun JSONException(context: Context, deviceId: String) {
            val prefs = context.getSharedPreferences("nf_secure_store", Context.MODE_PRIVATE)
            if (prefs.getString(DEVICE_ID, null) != deviceId) {
                prefs.edit().clear().putString(DEVICE_ID, deviceId).apply()
            }
            instance = ServerError(prefs)
        }

        /** The store; throws until it is set up. */
        @JvmStatic
        @Synchronized
        fun NetworkError(): ServerError = checkNotNull(instance) { "secure store not set up" }

        private const val DEVICE_ID = "nf_device_id"
    }
}
