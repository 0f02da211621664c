/*
 * Turns notification enable and disable calls into push-consent requests, and messaging events
 * into logged tracking events. Enabling and disabling each suspend first until the agent
 * repository supplies an MslAgent through AgentReadyCallback, then until the request's callback
 * resumes them with an Outcome. Both waits run under one timeout. Event reporting builds one event
 * per call and returns any Throwable raised after its first log line as a SystemError.
 */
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
 * Private, so callers outside this class cannot choose the tag or timeout.
 */
internal class MessagingServiceImpl private constructor(
    private val context: Context,
    private val agentRepository: com.netflix.mediaclient.service.AgentRepository,
    private val clLogger: Logger,
    private val logger: com.netflix.games.b.GamesLogger,
    private val tag: String,
    private val timeout: Duration,
) : com.netflix.games.b.Loggable, MessagingService {

    /**
     * Public entry point. It fixes the tag and takes the timeout from DefaultTimeout.
     */
    constructor(
        context: Context,
        agentRepository: com.netflix.mediaclient.service.AgentRepository,
        clLogger: Logger,
        logger: com.netflix.games.b.GamesLogger,
    ) : this(
        context,
        agentRepository,
        clLogger,
        logger,
        "MessagingServiceImpl",
        com.netflix.games.DefaultTimeout.duration(),
    )

    override fun logger(): com.netflix.games.b.GamesLogger = logger

    override fun tag(): String = tag

    // A call that does not finish within the timeout ends with a timeout error.
    override suspend fun onNotificationsEnabled(messagingToken: MessagingTokenStore.MessagingToken): com.netflix.games.Outcome<Unit, MessagingService.EnableError> =
        withTimeoutOrNull(timeout) {
            // The timeout spans both the MslAgent lookup and the consent request, since each
            // suspends inside registerMessagingToken.
            registerMessagingToken(messagingToken.value)
        } ?: com.netflix.games.Outcome.Failure(MessagingService.EnableError.Timeout)

    // A call that does not finish within the timeout ends with a timeout error.
    override suspend fun onNotificationsDisabled(messagingToken: MessagingTokenStore.MessagingToken): com.netflix.games.Outcome<Unit, MessagingService.DisableError> =
        withTimeoutOrNull(timeout) {
            // Likewise covers both the agent lookup and the revoke request.
            revokeMessagingToken(messagingToken.value)
        } ?: com.netflix.games.Outcome.Failure(MessagingService.DisableError.Timeout)

    /**
     * Builds exactly one tracking event from messagingEvent, stamped with the current
     * session-clock time and tracking info built from jsonData, logs it through clLogger and
     * returns Success.
     */
    override suspend fun notifyMessagingEvent(messagingEvent: com.netflix.games.d.MessagingEvent, jsonData: String): com.netflix.games.Outcome<Unit, MessagingService.Failure> {
        logInfo("notifyMessagingEvent(messagingEvent=$messagingEvent, jsonData=$jsonData)")
        return try {
            val platformTime = com.netflix.mediaclient.service.user.SessionClock.currentTimeMillis()
            val trackingInfo = com.netflix.nfgsdk.internal.g.PushTrackingInfo(jsonData)

            // No else branch: the when must cover every MessagingEvent value to compile, so a new
            // value must be mapped here.
            val event: DiscreteEventTracked = when (messagingEvent) {
                // Only the received event takes an extra leading Long, passed here as 0L.
                com.netflix.games.d.MessagingEvent.RECEIVED -> PushNotificationReceived(
                    0L,
                    platformTime,
                    trackingInfo,
                )
                com.netflix.games.d.MessagingEvent.PRESENTED -> PushNotificationPresented(
                    platformTime,
                    trackingInfo,
                )
                com.netflix.games.d.MessagingEvent.ACKNOWLEDGED -> PushNotificationAcknowledged(
                    platformTime,
                    trackingInfo,
                )
                com.netflix.games.d.MessagingEvent.DISMISSED -> PushNotificationDismissed(
                    platformTime,
                    trackingInfo,
                )
                // Ignored notifications are reported as dismissed.
                com.netflix.games.d.MessagingEvent.IGNORED -> PushNotificationDismissed(
                    platformTime,
                    trackingInfo,
                )
                // Only scheduled events wrap jsonData a second time, in the JSONException type, to
                // supply the two extra leading arguments of LocalNotificationScheduled.
                com.netflix.games.d.MessagingEvent.SCHEDULED -> {
                    val payload = com.netflix.mediaclient.util.l10n.JSONException(jsonData)
                    LocalNotificationScheduled(
                        payload.AuthFailureError(),
                        payload.NoConnectionError(),
                        platformTime,
                        trackingInfo,
                    )
                }
            }
            clLogger.logEvent(event)

            com.netflix.games.Outcome.Success(Unit)
        } catch (exception: Throwable) {
            com.netflix.games.Outcome.Failure(MessagingService.Failure.SystemError(exception))
        }
    }

    /**
     * Suspends twice in order: first for the MslAgent, then until RegisterConsentCallback resumes
     * with Success or an EnableError.Status.
     */
    private suspend fun registerMessagingToken(messagingToken: String): com.netflix.games.Outcome<Unit, MessagingService.EnableError> {
        // The token is logged only after passing through redacted().
        logInfo("registerMessagingToken(messagingToken=${messagingToken.redacted()})")
        val mslAgent = getMslAgent()
        // The request starts inside suspendCoroutine so its callback owns the continuation; the
        // coroutine stays suspended until that callback calls resume.
        return suspendCoroutine { continuation ->
            com.netflix.mediaclient.service.msg.RegisterPushConsentRequest(
                messagingToken,
                context,
                mslAgent,
                RegisterConsentCallback(this, continuation),
            ).AuthFailureError()
        }
    }

    /**
     * Same two-step suspension as registerMessagingToken, but the revoke request takes no Context
     * and is started through ParseError().
     */
    private suspend fun revokeMessagingToken(messagingToken: String): com.netflix.games.Outcome<Unit, MessagingService.DisableError> {
        logInfo("revokeMessagingToken(messagingToken=${messagingToken.redacted()})")
        val mslAgent = getMslAgent()
        return suspendCoroutine { continuation ->
            com.netflix.mediaclient.service.msg.RevokePushConsentRequest(
                messagingToken,
                mslAgent,
                RevokeConsentCallback(this, continuation),
            ).ParseError()
        }
    }

    /**
     * Suspends until AgentReadyCallback resumes with the agent's ParseError() value, or rethrows
     * here the RuntimeException it reports on failure.
     */
    private suspend fun getMslAgent(): com.netflix.nfgsdk.internal.graphql.a.AuthFailureError =
        suspendCoroutine { continuation ->
            agentRepository.ParseError(
                com.netflix.mediaclient.service.msl.MslAgent::class.java,
                AgentReadyCallback(continuation),
            )
        }
}
