/*
 * Keeps the app's settings in the private nfxpref preferences file, which each call looks up again
 * by name. Every write call queues its single edit with apply.
 */
package com.netflix.mediaclient.util

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's preferences. Writes are applied in the background; the one-argument calls write what
 * is pending to disk before they return.
 */
object eventAdded {
    /**
     * MODE_PRIVATE limits the file to this app.
     */
    private fun prefs(context: Context): SharedPreferences =
        context.getSharedPreferences("nfxpref", Context.MODE_PRIVATE)

    @JvmStatic
    fun NetworkError(context: Context, key: String, value: Int) = prefs(context).edit().putInt(key, value).apply()

    @JvmStatic
    fun NoConnectionError(context: Context, key: String, value: Long) = prefs(context).edit().putLong(key, value).apply()

    /** A null value removes the key. */
    @JvmStatic
    fun NoConnectionError(context: Context, key: String, value: String?) = prefs(context).edit().putString(key, value).apply()

    /**
     * After removal, a read returns whatever default the caller passes.
     */
    @JvmStatic
    fun AuthFailureError(context: Context, key: String) = prefs(context).edit().remove(key).apply()

    /**
     * Returns the default when the key is absent. A key stored with another type makes the typed
     * getters throw ClassCastException.
     */
    @JvmStatic
    fun ParseError(context: Context, key: String, default: String?): String? = prefs(context).getString(key, default)

    @JvmStatic
    fun ParseError(context: Context, key: String, default: Int): Int = prefs(context).getInt(key, default)

    @JvmStatic
    fun ParseError(context: Context, key: String, default: Long): Long = prefs(context).getLong(key, default)

    /**
     * Both one-argument calls commit an empty edit and return commit's result.
     */
    @JvmStatic
    fun NoConnectionError(context: Context): Boolean = prefs(context).edit().commit()

    @JvmStatic
    fun ParseError(context: Context): Boolean = prefs(context).edit().commit()
}
