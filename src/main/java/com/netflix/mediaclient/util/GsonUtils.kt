/*
 * Every caller gets the same Gson instance, created on first use.
 */
package com.netflix.mediaclient.util

import com.google.gson.Gson

/**
 * The shared Gson.
 */
object GsonUtils {
    private val gson = Gson()

    @JvmStatic
    fun getGson(): Gson = gson
}
