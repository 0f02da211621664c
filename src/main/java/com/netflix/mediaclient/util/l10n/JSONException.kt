package com.netflix.mediaclient.util.l10n

import android.content.Context
import android.content.res.Configuration
import org.json.JSONObject
import java.util.Locale

/**
 * A local notification's payload, as the game reports it scheduled: its tracking guid
 * ("localTrackingGuid") and the time it is scheduled for ("scheduledTime", ms). Data that is not
 * a JSON object throws.
 */
class JSONException(jsonData: String) {
    private val payload = JSONObject(jsonData)

    /** The notification's tracking guid, or null. */
    fun AuthFailureError(): String? = payload.optString("localTrackingGuid").ifEmpty { null }

    /** When the notification is scheduled for, in ms since the epoch; 0 when not given. */
    fun NoConnectionError(): Long = payload.optLong("scheduledTime")

    companion object {
        /** The context with the app's language (the process default locale) on its resources. */
        @JvmStatic
        fun NetworkError(context: Context): Context =
            context.createConfigurationContext(Configuration(context.resources.configuration).apply { setLocale(Locale.getDefault()) })
    }
}
