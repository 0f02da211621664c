/*
 * Records leaderboard request activity as analytics events through Logger: a start event per
 * request, a completion event carrying the response code, and an error event carrying a status and
 * a throwable. Each event is tagged with the session's sendPriority(), or with null when no
 * session was supplied. The companion adds a Context extension that picks the locale used for
 * number formatting.
 */
package com.netflix.mediaclient.util.l10n

import android.content.Context
import com.netflix.android.api.leaderboard.LeaderboardStatus
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.event.discrete.game.LeaderboardEventCompleted
import com.netflix.cl.model.event.discrete.game.LeaderboardEventStarted
import com.netflix.cl.model.game.ErrorType
import com.netflix.cl.model.game.LeaderboardService
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.i.GameSessionAgent
import java.util.Locale

class ParseError(private val session: GameSessionAgent?) : com.netflix.nfgsdk.internal.leaderboard.d.LeaderboardLogger {

    override fun ParseError(requestType: LeaderboardService, leaderboardName: String) {
        Logger.logEvent(
            LeaderboardEventStarted(
                leaderboardName,
                requestType,
                session?.sendPriority()
            )
        )
    }

    override fun NoConnectionError(requestType: LeaderboardService, leaderboardName: String, responseCode: String) {
        Logger.logEvent(
            LeaderboardEventCompleted(
                leaderboardName,
                requestType,
                responseCode,
                session?.sendPriority()
            )
        )
    }

    /**
     * The status name and its numeric value, as a string, fill the first two detail fields; the
     * throwable goes in only after passing through Log.ParseError.
     */
    override fun NoConnectionError(status: LeaderboardStatus, throwable: Throwable) {
        Logger.logEvent(
            ErrorOccurred(
                ErrorType.leaderboardApi,
                ErrorDetails(
                    status.name,
                    status.value.toString(),
                    null,
                    Log.ParseError(throwable),
                    null
                ),
                session?.sendPriority()
            )
        )
    }

    companion object {

        /**
         * The user's locale. Arabic locales get the Latin numbering system appended
         * so that digits are formatted with Latin numerals.
         */
        @JvmStatic
        val Context.userLocale: Locale
            get() {
                // Index 0 of the configuration's locale list is the first locale in the user's
                // preference order.
                val locale = JSONException.NetworkError(this).resources.configuration.locales[0]
                // The match ignores case, so "AR" and "ar" both take the Arabic branch.
                return if (locale.language.startsWith("ar", true)) {
                    // For example, "ar-EG" becomes "ar-EG-u-nu-latn", which keeps the language and
                    // region but selects Latin digits.
                    val languageTag = locale.toLanguageTag() + "-u-nu-latn"
                    Locale.forLanguageTag(languageTag)
                } else {
                    locale
                }
            }
    }
}
