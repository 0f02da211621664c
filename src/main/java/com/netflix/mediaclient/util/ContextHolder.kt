package com.netflix.mediaclient.util

import android.content.Context

/**
 * The application context, kept when the platform is created.
 */
object ContextHolder {
    @JvmStatic
    lateinit var context: Context
        private set

    @JvmStatic
    fun init(context: Context) {
        this.context = context.applicationContext
    }
}
