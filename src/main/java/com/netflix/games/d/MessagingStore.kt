/*
 * Keeps one messaging token in the app's private shared preferences under a single key, so each
 * write replaces the previous value and reads return the last one written. Both operations log the
 * call through Loggable and turn any thrown exception into a typed Failure instead of letting it
 * escape. Reads pass the stored string back through MessagingToken.parse, which separates a
 * missing key, a stored value that fails parsing, and a system error.
 */
package com.netflix.games.d

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.netflix.games.Outcome
import com.netflix.games.Outcome.Success
import com.netflix.games.Outcome.Failure
import com.netflix.games.b.GamesLogger as Logger
import com.netflix.games.b.Loggable

/**
 * The messaging token store: the token written last is kept in the app's preferences.
 */
internal class MessagingStore private constructor(
    context: Context,
    private val logger: Logger,
    private val tag: String,
) : Loggable, MessagingTokenStore {

    /**
     * Opened once at construction in private mode and shared by both operations.
     */
    private val preferences: SharedPreferences = context.getSharedPreferences(
        /* name = */ PREFERENCES_NFX,
        /* mode = */ Context.MODE_PRIVATE,
    )

    /**
     * The primary constructor is private, so every instance built from outside uses the fixed TAG.
     */
    internal constructor(context: Context, logger: Logger) : this(
        context = context,
        logger = logger,
        tag = TAG,
    )

    override fun logger(): Logger = logger

    override fun tag(): String = tag

    override fun writeToken(token: MessagingTokenStore.MessagingToken): Outcome<Unit, MessagingTokenStore.WriteError> {
        log("writeMessagingToken(messagingToken=$token)")

        return try {
            // The core-ktx edit applies asynchronously by default, so Success means the change was
            // accepted in memory, not that it has reached disk.
            preferences.edit { putString(MESSAGING_TOKEN, token.value) }

            Success(value = Unit)
        } catch (throwable: Throwable) {
            val thrown = MessagingTokenStore.WriteError.SystemFailure(throwable = throwable)
            Failure(error = thrown)
        }
    }

    override fun readToken(): Outcome<MessagingTokenStore.MessagingToken, MessagingTokenStore.ReadError> {
        log("readMessagingToken()")

        return try {
            val raw = preferences.getString(MESSAGING_TOKEN, /* defValue = */ null)
            // An absent key gives null here, which the when maps to NotFound; a stored blank
            // string such as "  " instead yields ParseError wrapping Blank.
            val parsed = raw?.let { MessagingTokenStore.MessagingToken.parse(it) }

            when (parsed) {
                is Success -> Success(value = parsed.value())
                is Failure ->
                    Failure(
                        error = MessagingTokenStore.ReadError.ParseError(error = parsed.error()),
                    )
                null -> Failure(error = MessagingTokenStore.ReadError.NotFound)
            }
        } catch (throwable: Throwable) {
            val error = MessagingTokenStore.ReadError.SystemError(throwable = throwable)
            Failure(error = error)
        }
    }

    internal companion object {
        private const val TAG: String = "MessagingStoreImpl"

        private const val PREFERENCES_NFX: String = "nfxpref"
        private const val MESSAGING_TOKEN: String = "nf_push_token"
    }
}
