package com.netflix.mediaclient.util.l10n

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

class JSONException {
    companion object {
        /** The context with the app's language (the process default locale) on its resources. */
        @JvmStatic
        fun NetworkError(context: Context): Context =
            context.createConfigurationContext(Configuration(context.resources.configuration).apply { setLocale(Locale.getDefault()) })
    }
}
