/*
 * Builds the game services from one application context and caches each on first use through a
 * lazy property. The platform is created from the client context and is passed to the messaging,
 * player and achievements services, so the first read of any of them also builds the platform. The
 * player client needs two agents looked up from the platform and fails if either is missing.
 */
package com.netflix.games.c

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.MotionEvent

import com.netflix.games.a.PlayerClientFactory
import com.netflix.games.achievements.Achievements
import com.netflix.games.achievements.AchievementsFactory
import com.netflix.games.d.MessagingClient
import com.netflix.mediaclient.service.Agent
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.msl.client.ClientLogSink
import com.netflix.nfgsdk.internal.GameAppContext

class ServicesContainer(context: Context) {

    /**
     * Only the application context is kept, so the container does not hold a shorter-lived context
     * such as an activity.
     */
    private val appContext: Context = context.applicationContext
    private val logger = com.netflix.games.GamesLoggerImpl()
    private val mslClient = ClientLogSink()
    private val clientContext = GameAppContext.JSONException(appContext)

    val platform: NetflixPlatform by lazy {
        NetflixPlatformProvider.createNetflixPlatform(clientContext)
    }

    val messageRepository: MessagingClient by lazy {
        com.netflix.games.d.MessagingClientFactory.create(
            appContext, logger,
            platform.NoConnectionError(),
        )
    }

    val accountService: com.netflix.games.a.PlayerClient by lazy {
        val agents = platform.NoConnectionError()
        // requireNotNull throws IllegalArgumentException on a null lookup, and the cast below
        // throws ClassCastException on another agent type. Either way the lazy value is not stored
        // and the next read retries.
        val userAgent = requireNotNull(agents.NetworkError(UserAgent::class.java))

        // The agent class is resolved from an encoded name at runtime
        @Suppress("UNCHECKED_CAST")
        val networkAgent = requireNotNull(
            agents.NetworkError(
                com.netflix.mediaclient.c.valueOf.JSONException(
                    262 - Color.argb(0, 0, 0, 0),
                    TextUtils.getCapsMode("", 0, 0) + 43,
                    (MotionEvent.axisFromString("") + 658).toChar(),
                ) as Class<Agent>
            )
        ) as com.netflix.nfgsdk.internal.i.GameSessionAgent

        PlayerClientFactory.createPlayerClient(userAgent, networkAgent, mslClient, logger)
    }

    /**
     * @see [Achievements]
     */
    val achievements: Achievements by lazy {
        AchievementsFactory.create(appContext, platform, logger)
    }

    /**
     * These accessors return the lazy properties, so the first call builds the service.
     */
    fun messagingClient(): MessagingClient = messageRepository

    fun playerClient(): com.netflix.games.a.PlayerClient = accountService

    fun achievements(): Achievements = achievements
}
