package com.netflix.games.d

import android.content.Context
import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.DiscreteEventTracked
import com.netflix.cl.model.event.discrete.LocalNotificationScheduled
import com.netflix.cl.model.event.discrete.PushNotificationAcknowledged
import com.netflix.cl.model.event.discrete.PushNotificationDismissed
import com.netflix.cl.model.event.discrete.PushNotificationPresented
import com.netflix.cl.model.event.discrete.PushNotificationReceived
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.suspendCoroutine
import kotlin.time.Duration

/**
 * Registers and revokes a messaging token, and reports messaging events to clLogger. Register and
 * revoke return their results as values, and give a timeout error when the timeout runs out.
 */
internal class ServerError private constructor(
    private val context: Context,
    private val agentRepository: com.netflix.mediaclient.service.AgentRepository,
    private val clLogger: Logger,
    private val logger: com.netflix.games.b.NetworkError,
    private val tag: String,
    private val timeout: Duration,
) : com.netflix.games.b.NoConnectionError, NoConnectionError {

    /**
     * Public entry point. It fixes the tag and takes the timeout from ParseError().
     */
    constructor(
        context: Context,
        agentRepository: com.netflix.mediaclient.service.AgentRepository,
        clLogger: Logger,
        logger: com.netflix.games.b.NetworkError,
    ) : this(
        context,
        agentRepository,
        clLogger,
        logger,
        "MessagingServiceImpl",
        com.netflix.games.NoConnectionError.ParseError(),
    )

    override fun JSONException(): com.netflix.games.b.NetworkError = logger

    override fun AuthFailureError(): String = tag

    // A call that does not finish within the timeout ends with a timeout error.
    override suspend fun onNotificationsEnabled(messagingToken: Request.ResourceLocationType): com.netflix.games.NetworkError<Unit, NoConnectionError.EnableError> =
        withTimeoutOrNull(timeout) {
            registerMessagingToken(messagingToken.value)
        } ?: com.netflix.games.NetworkError.NoConnectionError(NoConnectionError.EnableError.Timeout)

    // A call that does not finish within the timeout ends with a timeout error.
    override suspend fun onNotificationsDisabled(messagingToken: Request.ResourceLocationType): com.netflix.games.NetworkError<Unit, NoConnectionError.DisableError> =
        withTimeoutOrNull(timeout) {
            revokeMessagingToken(messagingToken.value)
        } ?: com.netflix.games.NetworkError.NoConnectionError(NoConnectionError.DisableError.Timeout)

    override suspend fun notifyMessagingEvent(messagingEvent: com.netflix.games.d.AuthFailureError, jsonData: String): com.netflix.games.NetworkError<Unit, NoConnectionError.Failure> {
        NetworkError("notifyMessagingEvent(messagingEvent=$messagingEvent, jsonData=$jsonData)")
        return try {
            val platformTime = com.netflix.mediaclient.service.user.SessionClock.currentTimeMillis()
            val trackingInfo = com.netflix.nfgsdk.internal.g.PushTrackingInfo(jsonData)

            // This when has no else branch, so a new messagingEvent value will not compile until
            // it gets a branch here.
            val event: DiscreteEventTracked = when (messagingEvent) {
                com.netflix.games.d.AuthFailureError.RECEIVED -> PushNotificationReceived(
                    0L,
                    platformTime,
                    trackingInfo,
                )
                com.netflix.games.d.AuthFailureError.PRESENTED -> PushNotificationPresented(
                    platformTime,
                    trackingInfo,
                )
                com.netflix.games.d.AuthFailureError.ACKNOWLEDGED -> PushNotificationAcknowledged(
                    platformTime,
                    trackingInfo,
                )
                com.netflix.games.d.AuthFailureError.DISMISSED -> PushNotificationDismissed(
                    platformTime,
                    trackingInfo,
                )
                // Ignored notifications are reported as dismissed.
                com.netflix.games.d.AuthFailureError.IGNORED -> PushNotificationDismissed(
                    platformTime,
                    trackingInfo,
                )
                com.netflix.games.d.AuthFailureError.SCHEDULED -> {
                    // Only SCHEDULED parses jsonData a second time. A failure in either parse
                    // becomes the error value below.
                    val payload = com.netflix.mediaclient.util.l10n.JSONException(jsonData)
                    LocalNotificationScheduled(
                        payload.AuthFailureError(),
                        payload.NoConnectionError(),
                        platformTime,
                        trackingInfo,
                    )
                }
            }
            // Success is returned only after the event has been handed to clLogger.
            clLogger.logEvent(event)

            com.netflix.games.NetworkError.AuthFailureError(Unit)
        } catch (exception: Throwable) {
            com.netflix.games.NetworkError.NoConnectionError(NoConnectionError.Failure.SystemError(exception))
        }
    }

    private suspend fun registerMessagingToken(messagingToken: String): com.netflix.games.NetworkError<Unit, NoConnectionError.EnableError> {
        // The token is logged only after passing through AuthFailureError().
        NetworkError("registerMessagingToken(messagingToken=${messagingToken.AuthFailureError()})")
        // The agent is fetched before the request is built. If the agent fails to start, its
        // exception propagates out of the caller rather than becoming an error value.
        val mslAgent = getMslAgent()
        // Suspends until RegisterConsentCallback resumes the continuation. AuthFailureError() is
        // called only after the callback holding it is attached.
        return suspendCoroutine { continuation ->
            com.netflix.mediaclient.service.msg.RegisterPushConsentRequest(
                messagingToken,
                context,
                mslAgent,
                RegisterConsentCallback(this, continuation),
            ).AuthFailureError()
        }
    }

    private suspend fun revokeMessagingToken(messagingToken: String): com.netflix.games.NetworkError<Unit, NoConnectionError.DisableError> {
        NetworkError("revokeMessagingToken(messagingToken=${messagingToken.AuthFailureError()})")
        val mslAgent = getMslAgent()
        // Suspends until RevokeConsentCallback resumes the continuation.
        return suspendCoroutine { continuation ->
            com.netflix.mediaclient.service.msg.RevokePushConsentRequest(
                messagingToken,
                mslAgent,
                RevokeConsentCallback(this, continuation),
            ).ParseError()
        }
    }

    /**
     * Suspends until AgentReadyCallback resumes with the agent or with an exception.
     */
    private suspend fun getMslAgent(): com.netflix.nfgsdk.internal.graphql.a.AuthFailureError =
        suspendCoroutine { continuation ->
            agentRepository.ParseError(
                com.netflix.mediaclient.service.msl.MslAgent::class.java,
                AgentReadyCallback(continuation),
            )
        }
}
