/*
 * Applies debug automation settings and logs the "nfxpref" shared preferences. applyOverrides
 * first copies six known keys from a JSON "test_params" value into stored settings, then reads
 * network_speed, stack, country and language back through eventAdded.ParseError and applies each
 * of them. Those stored settings link the two phases, so the test params only take effect after
 * the copy step has run. Empty or missing values skip their step.
 */
package com.netflix.nfgsdk.internal

import android.content.Context
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.DebugConfig
import com.netflix.mediaclient.util.StringUtil
import com.netflix.mediaclient.util.eventAdded
import org.json.JSONObject
import java.util.Locale

/**
 * Helper functions used by automation framework
 */
private const val TAG = "nf_AutomationUtils"

class JSONException {

    companion object AutomationUtils {
        private val keys: List<String> = listOf(
            "stack",
            "country",
            "language",
            "pft_id",
            "pft_scenario",
            "network_speed"
        )

        /**
         * Every entry is logged as "key: value"; a null value prints as "null", and an empty map
         * logs only the header line.
         */
        fun logPreferences(context: Context) {
            val prefsMap: Map<String, *> =
                context.getSharedPreferences("nfxpref", Context.MODE_PRIVATE).all

            if (prefsMap.isEmpty()) {
                Log.NetworkError(TAG, "Preferences map is empty")
            } else {
                Log.NetworkError(TAG, "Logging preferences map:")
            }

            for (entry in prefsMap.entries) {
                Log.NetworkError(TAG, entry.key + ": " + entry.value.toString())
            }
        }

        private fun loadTestParams(context: Context): JSONObject? {
            // Outside DEBUG builds this returns null, so applyTestParams changes nothing.
            if (!DebugConfig.DEBUG) {
                return null
            }
            val paramsJson = eventAdded.ParseError(context, "test_params", null)
            if (paramsJson == null) {
                Log.NetworkError(TAG, "Automation test params not found")
                return null
            }

            return try {
                JSONObject(paramsJson)
            } catch (e: org.json.JSONException) {
                Log.NetworkError(TAG, "Unable to parse automation test params: $e")
                // Malformed JSON yields an empty object instead of null, so applyTestParams still
                // runs and clears all six keys.
                JSONObject()
            }
        }

        private fun applyTestParams(context: Context) {
            val params = loadTestParams(context) ?: return
            // Apply each param we might use to its corresponding preference.
            for (key in keys) {
                // If not given, remove the existing setting.
                val paramValue = params.optString(key)
                // optString returns "" for an absent key, so an absent key and an explicit empty
                // string both remove the setting.
                if (paramValue.isEmpty()) {
                    eventAdded.AuthFailureError(context, key)
                } else {
                    eventAdded.NoConnectionError(context, key, paramValue)
                }
            }
        }

        fun applyOverrides(context: Context) {
            // Test params are applied first so the overrides below read the values they set.
            applyTestParams(context)

            // network speed
            applyNetworkSpeed(context, eventAdded.ParseError(context, "network_speed", null))

            // stack
            applyStack(context, eventAdded.ParseError(context, "stack", null))

            // country
            applyPreference(context,
                "debug_override_preference_country",
                eventAdded.ParseError(context, "country", null))

            // language
            applyPreference(context,
                "debug_override_preference_language",
                eventAdded.ParseError(context, "language", null))
        }

        /**
         * @param context context of activity
         * @param networkSpeedStr network speed to be set
         */
        private fun applyNetworkSpeed(context: Context, networkSpeedStr: String?) {
            if (StringUtil.isEmpty(networkSpeedStr)) {
                return
            }
            // A non-numeric value is logged and ignored.
            val speed = networkSpeedStr!!.toIntOrNull()
            // For example, "2" gives 2, while "3G" gives null.
            if (speed == null) {
                Log.NetworkError(TAG, "bad network speed - ignore $networkSpeedStr")
                return
            }
            val networkSpeed = com.netflix.mediaclient.net.a.JSONException.NetworkError.AuthFailureError(speed)
            com.netflix.mediaclient.net.a.NetworkError.NetworkError.ParseError(
                context, networkSpeed.ParseError())
        }

        /**
         * Sets the API stack
         *
         * @param context Application context.
         * @param stackStr String value of stack to get set.
         */
        private fun applyStack(context: Context, stackStr: String?) {
            if (StringUtil.isEmpty(stackStr)) {
                return
            }

            // Uppercasing with Locale.ENGLISH keeps the result independent of the device locale;
            // "test" becomes "TEST".
            val stack = com.netflix.mediaclient.service.deviceauth.JSONException.AuthFailureError(stackStr!!.uppercase(Locale.ENGLISH))
            if (!com.netflix.mediaclient.service.deviceauth.JSONException.ParseError(stack)) {
                Log.NetworkError(TAG, "bad userStack choice - ignore $stackStr")
                return
            }

            val currentStack = com.netflix.mediaclient.service.deviceauth.NetworkError.ParseError(context).NoConnectionError()
            // When the requested stack equals the current one, nothing below runs and nothing is
            // stored.
            if (stack == currentStack) {
                Log.NetworkError(TAG, "launchStackChoice: $stack is already the current stack setting. Nothing to do.")
                return
            }

            // This call runs before the new stack value is stored.
            com.netflix.mediaclient.util.d.NoConnectionError.NoConnectionError(context, null)
            Log.NetworkError(TAG, "changeApiStack setting stack to: $stackStr")
            eventAdded.NetworkError(context, "api_stack_preference", stack)
        }

        private fun applyPreference(context: Context, key: String, value: String?) {
            if (StringUtil.isEmpty(value)) {
                return
            }

            // Country and language are stored in uppercase; for example, "us" is stored as "US".
            eventAdded.NoConnectionError(context, key, value!!.uppercase(Locale.ENGLISH))
        }
    }
}
