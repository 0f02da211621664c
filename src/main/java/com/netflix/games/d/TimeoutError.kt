package com.netflix.games.d

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import com.netflix.games.NetworkError as Outcome
import com.netflix.games.NetworkError.AuthFailureError as Success
import com.netflix.games.NetworkError.NoConnectionError as Failure
import com.netflix.games.b.NetworkError as Logger
import com.netflix.games.b.NoConnectionError as Loggable

/**
 * Tells whether the user allows this app's notifications.
 */
internal class TimeoutError private constructor(
    context: Context,
    private val logger: Logger,
    private val tag: String,
) : Loggable, valueOf {

    private val manager: NotificationManagerCompat = NotificationManagerCompat.from(context)

    /**
     * Fixes the tag to TAG, so callers supply only the context and logger.
     */
    internal constructor(context: Context, logger: Logger) : this(
        context = context,
        logger = logger,
        tag = TAG,
    )

    override fun JSONException(): Logger = logger

    override fun AuthFailureError(): String = tag

    override fun NoConnectionError(): Outcome<Boolean, valueOf.CheckFailure> {
        NoConnectionError("areNotificationsEnabled()")

        // Catching every Throwable means callers always get an Outcome; the SystemFailure keeps
        // the original throwable.
        return try {
            // False when the user has turned off notifications for this app.
            val isEnabled: Boolean = manager.areNotificationsEnabled()
            Success(value = isEnabled)
        } catch (throwable: Throwable) {
            val error = valueOf.CheckFailure.SystemFailure(throwable = throwable)
            Failure(error = error)
        }
    }

    internal companion object {
        private const val TAG: String = "NotificationManagerImpl"
    }
}
