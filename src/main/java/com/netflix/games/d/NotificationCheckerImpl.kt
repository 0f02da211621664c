/*
 * Implements NotificationChecker by asking a NotificationManagerCompat, created once from the
 * context at construction, whether notifications are enabled for this app. Each call logs through
 * Loggable, then returns the boolean as Success or turns any throwable into SystemFailure, so
 * callers never see an exception.
 */
package com.netflix.games.d

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import com.netflix.games.Outcome
import com.netflix.games.Outcome.Success
import com.netflix.games.Outcome.Failure
import com.netflix.games.b.GamesLogger as Logger
import com.netflix.games.b.Loggable

/**
 * Tells whether the user allows this app's notifications.
 */
internal class NotificationCheckerImpl private constructor(
    context: Context,
    private val logger: Logger,
    private val tag: String,
) : Loggable, NotificationChecker {

    private val manager: NotificationManagerCompat = NotificationManagerCompat.from(context)

    internal constructor(context: Context, logger: Logger) : this(
        context = context,
        logger = logger,
        tag = TAG,
    )

    override fun logger(): Logger = logger

    override fun tag(): String = tag

    override fun checkNotifications(): Outcome<Boolean, NotificationChecker.CheckFailure> {
        log("areNotificationsEnabled()")

        return try {
            // False when the user has turned off notifications for the app.
            val isEnabled: Boolean = manager.areNotificationsEnabled()
            Success(value = isEnabled)
        } catch (throwable: Throwable) {
            val error = NotificationChecker.CheckFailure.SystemFailure(throwable = throwable)
            Failure(error = error)
        }
    }

    internal companion object {
        /**
         * Log lines from this class carry this tag, which differs from the class name.
         */
        private const val TAG: String = "NotificationManagerImpl"
    }
}
