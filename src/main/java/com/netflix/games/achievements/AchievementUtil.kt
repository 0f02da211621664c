package com.netflix.games.achievements

import android.content.Context
import com.netflix.cl.model.game.AchievementActionType
import com.netflix.games.achievements.e.AchievementEventLogger
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.GameFeaturesAgent
import com.netflix.mediaclient.util.NetworkConnectivity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID

/**
 * Helper class containing reusable functions
 */
internal class Request {
  class ResourceLocationType {

    @Suppress("ReturnCount")
    companion object AuthFailureError {
        private val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
        fun isDisabled() = false

        fun JSONException(): String {
            return UUID.randomUUID().toString()
        }

        fun NoConnectionError(): Long {
            return System.currentTimeMillis()
        }

        fun toDate(milliSeconds: Long): Date {
            return Date(milliSeconds)
        }

        // Parses an RFC 3339 UTC timestamp into epoch milliseconds.
        // On failure the error is reported and a fixed fallback value is returned.
        fun ParseError(rfc3339DateTime: String, action: AchievementActionType, achievementName:String,
                                     achievementCL: AchievementEventLogger
        ): Long {
            // Builds a formatter for this call from the shared pattern, setting UTC so the literal
            // 'Z' is read as UTC.
            val outSdf = SimpleDateFormat(dateFormat.toPattern(), Locale.US).apply {
                timeZone = TimeZone.getTimeZone("UTC")
            }
            try {
                with(Date(outSdf.parse(rfc3339DateTime).time)) {
                    return this.time
                }
            } catch (exception: Exception) {
                Log.NetworkError("nf_achievementUtil", "convertRfc3339ToUnixTime exception $rfc3339DateTime", exception)
                achievementCL.NoConnectionError(
                    AchievementStatus.ERROR_INTERNAL,
                    action,
                    0,
                    achievementName,
                    exception,
                )
            }
            // Reached only when parsing fails, after the failure was logged and reported as
            // ERROR_INTERNAL.
            return 1689231600
        }

        val isEnabled: Boolean
            get() {
                // Re-evaluated on every read; nothing is cached.
                return isFeatureEnabled
            }

        private val isFeatureEnabled: Boolean
            private get() {
                // If the platform, client or agent lookup yields null, the feature reads as
                // disabled.
                NetflixPlatformProvider.getNetflixPlatform()?.NoConnectionError()?.let { netflixClient ->
                    netflixClient.JSONException("Game Features Agent")?.let { agent ->
                        return (agent as GameFeaturesAgent).sendPriority().NoConnectionError().also { response ->
                            Log.NetworkError("nf_achievementUtil", "isFeatureEnabled $response")
                        }
                    }
                }
                return false
            }

        /**
         * isDisabled() always returns false, so this depends only on
         * NetworkConnectivity.isConnected(context).
         */
        fun JSONException(context: Context): Boolean = isDisabled() || !NetworkConnectivity.isConnected(context)

        // Expired once at least three days (in milliseconds) have passed
        fun JSONException(timestamp: Long?): Boolean {
            // Null counts as not expired; a timestamp exactly 259,200,000 ms (3 × 24 × 3,600,000)
            // before now is expired.
            return timestamp?.run { NoConnectionError() - this >= 259200000L } ?: false
        }

        fun ParseError(count: Int): Boolean = (count >= 10)
    }
  }
}
