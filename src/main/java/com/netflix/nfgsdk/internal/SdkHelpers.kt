package com.netflix.nfgsdk.internal

import android.content.Intent
import android.net.Uri
import com.netflix.android.api.netflixsdk.Locale
import com.netflix.android.api.netflixsdk.NetflixProfile
import com.netflix.android.api.netflixsdk.NetflixSdkState
import com.netflix.cl.Logger
import com.netflix.cl.model.context.DeepLinkInput
import com.netflix.cl.model.context.DeepLinkSharedContext
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.StringUtil
import com.netflix.mediaclient.util.DeepLinkUtils
import java.util.regex.Pattern

/** Helpers for deep link logging and for building the SDK state. */
internal class SdkHelpers {
    companion object {
        /**
         * Helper to append the source param to the given string builder. If deeplink is not null,
         * it falls back to '?' or '&' correctly. Only adds when it has value.
         */
        private fun appendSource(
            sb: StringBuilder,
            deeplink: Uri?,
            source: String?
        ) {
            // Nothing is written unless StringUtil.isNotEmpty accepts source, so the builder is
            // left as it was.
            if (StringUtil.isNotEmpty(source)) {
                // With no uri there is no query to join, so "source=" follows whatever the builder
                // holds with no separator; an empty builder yields "source=<value>".
                if (deeplink != null) {
                    // '?' opens a query and '&' adds to one; the check on the existing query
                    // decides which is used.
                    if (StringUtil.isEmpty(deeplink.query)) {
                        sb.append("?")
                    } else {
                        sb.append("&")
                    }
                }
                sb.append("source=").append(source)
            }
        }

        /**
         * Parse source param from the query.
         *
         * @return null when the uri is null or on an exception.
         */
        private fun getSourceParams(deeplink: Uri?): List<String>? {
            // Uri.getQueryParameters throws UnsupportedOperationException for a non-hierarchical
            // uri; that is logged and turned into null so deep link logging carries on.
            try {
                return deeplink?.getQueryParameters("source")
            } catch (e: Throwable) {
                Log.NoConnectionError("nf_nfgSdk_deep_link", e, "error retrieving source from deeplink uri")
            }

            // Reached only after a logged failure; a null uri already returns null through the
            // safe call.
            return null
        }

        /**
         * Adds the deep link to the logger context.
         */
        @JvmStatic
        fun logDeepLink(intent: Intent?) {
            // A null intent logs nothing and adds no logger context.
            if (intent == null) {
                return
            }

            // Retrieve SDK Deeplink and logs it.
            val sdkDeeplink = DeepLinkUtils.getSdkDeepLink(intent)
            // The Netflix original deeplink.
            val rawDeepLink = intent.data

            // Build up the full link first.
            val stringBuilder = if (rawDeepLink != null) {
                StringBuilder(rawDeepLink.toString())
            } else {
                StringBuilder()
            }

            // Prefer getting 'source' from the struct; otherwise try to find it in the uri.
            if (sdkDeeplink != null && StringUtil.isNotEmpty(sdkDeeplink.source)) {
                appendSource(stringBuilder, rawDeepLink, sdkDeeplink.source)
            } else {
                // Try to parse it from the raw intent data.
                val sources = getSourceParams(rawDeepLink)
                // Only attempts the first one.
                if (sources != null && sources.isNotEmpty()) {
                    appendSource(stringBuilder, rawDeepLink, sources[0])
                }
                // If no 'source' was found, do nothing.
            }

            // Log even a partial deeplink, when there is one.
            val deepLinkForLogger = stringBuilder.toString()
            // The two logger contexts are independent: the link is added only when the built
            // string passes this check, while the shared context below depends only on the struct
            // being present.
            if (StringUtil.isNotEmpty(deepLinkForLogger)) {
                Log.AuthFailureError("nf_nfgSdk_deep_link", "deeplink logging %s", deepLinkForLogger)
                val deeplinkInputContext = DeepLinkInput(false, deepLinkForLogger, 1.0)
                Logger.addContext(deeplinkInputContext)
            }
            // Set SharedContext.
            if (sdkDeeplink != null) {
                Logger.addContext(DeepLinkSharedContext(sdkDeeplink.sharedContext))
            }
        }

        /**
         * Builds a NetflixSdkState from the current user profile and the given state.
         */
        @JvmStatic
        fun buildSdkState(
            userAgent: UserAgent, inputSdkState: NetflixSdkState
        ): NetflixSdkState {
            // Stays null when there is no current profile, so the returned state then carries no
            // profile.
            var profile: NetflixProfile? = null
            val currentProfile = userAgent.currentProfile

            if (currentProfile != null) {
                if (Log.JSONException()) {
                    Log.AuthFailureError("nf_nfgSdk", "Current user profile: %s", currentProfile)
                }

                // Obtain Netflix user info from user agent and pass it to the game
                val gamerProfileId = currentProfile.gamerProfileId
                val loggingId = currentProfile.loggingId
                val gamerAccessToken = currentProfile.gamerAccessToken
                val ucid = currentProfile.ucid
                val langCountry = userAgent.currentAppLanguage
                var language: String? = null
                var country: String? = null
                var script: String? = null
                if (Log.JSONException()) {
                    Log.AuthFailureError("nf_nfgSdk", "getLocale:: langCountry: %s", langCountry)
                }
                if (langCountry != null) {
                    // Parts map by position: "en" gives language only, "pt-BR" gives language and
                    // country, and a third part becomes script. Four or more parts leave all three
                    // null.
                    val split = Pattern.compile("-").split(langCountry)
                    if (split.size == 1) {
                        language = split[0]
                    } else if (split.size == 2) {
                        language = split[0]
                        country = split[1]
                    } else if (split.size == 3) {
                        language = split[0]
                        country = split[1]
                        script = split[2]
                    }
                }
                if (language != null) {
                    // For "zh" and "yue" the script goes onto language, not into script: "zh-TW"
                    // becomes language "zh-Hant" with country "TW", and "zh" alone, with a null
                    // country, becomes "zh-Hans".
                    if (language.equals("zh", ignoreCase = true) || language.equals("yue", ignoreCase = true)) {
                        // Upper-casing lets a lower-case region such as "zh-hk" match the list
                        // below.
                        country = country?.uppercase(java.util.Locale.ROOT)
                        when (country) {
                            "AU", "BN", "HK", "ID", "MO", "TW", "US", "VN" -> {
                                // Used for Traditional Chinese
                                language = "$language-Hant"
                                if (Log.JSONException()) {
                                    Log.NetworkError("nf_nfgSdk", "getLocale:: adding: Hant")
                                }
                            }
                            else -> {
                                // We default to simplified Chinese otherwise.
                                language = "$language-Hans"
                                if (Log.JSONException()) {
                                    Log.NetworkError("nf_nfgSdk", "getLocale:: adding: Hans")
                                }
                            }
                        }
                    }
                }
                // The Locale is built even when language, country and script are all null.
                val locale = Locale(language, country, script)
                profile = NetflixProfile(
                    gamerProfileId, loggingId, gamerAccessToken, ucid!!, locale
                )
                if (Log.JSONException()) {
                    Log.AuthFailureError("nf_nfgSdk", "Returned Netflix user profile: %s", profile)
                }
            }

            // Only the first profile is rebuilt from the user agent; the second is carried over
            // from inputSdkState unchanged.
            return NetflixSdkState(profile, inputSdkState.currentProfile)
        }
    }
}
