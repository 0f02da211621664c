package com.netflix.mediaclient.util

import android.content.Context

/**
 * A logger bound to the app's context.
 */
class Logger(val context: Context)
