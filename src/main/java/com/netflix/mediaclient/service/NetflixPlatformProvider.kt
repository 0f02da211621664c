package com.netflix.mediaclient.service

import com.netflix.mediaclient.service.deviceauth.DeviceAuthAgent
import com.netflix.mediaclient.service.user.UserAgentImpl
import com.netflix.nfgsdk.internal.PlatformClientContext

/**
 * Creates the one platform of the process, with the SDK's agents, and hands it out.
 */
object NetflixPlatformProvider {
    /** The platform, or null until it is created. */
    @get:JvmName("netflixPlatform")
    @JvmStatic
    var netflixPlatform: NetflixPlatform? = null
        private set

    fun getNetflixPlatform(): NetflixPlatform? = netflixPlatform

    /** The id of the current game-play session, from the game-session agent; null outside one. */
    @get:JvmName("gamePlaySessionId")
    @JvmStatic
    val gamePlaySessionId: String?
        get() = netflixPlatform?.NoConnectionError()
            ?.NetworkError(com.netflix.nfgsdk.internal.i.GameSessionAgent::class.java)?.sendPriority()

    fun getGamePlaySessionId(): String? = gamePlaySessionId

    /**
     * Creates the platform on the first call, on the main thread; later calls get the same one.
     */
    @JvmStatic
    @Synchronized
    fun createNetflixPlatform(clientContext: PlatformClientContext): NetflixPlatform {
        netflixPlatform?.let { return it }
        val logging = com.netflix.mediaclient.service.logging.LoggingAgent(clientContext)
        val agents = listOf(
            com.netflix.mediaclient.service.d.NetworkAgent(clientContext),
            com.netflix.mediaclient.service.msl.MslAgent(clientContext),
            DeviceAuthAgent(clientContext),
            logging,
            com.netflix.mediaclient.service.e.SsoAgent(clientContext),
            UserAgentImpl(clientContext, USER_AGENT_DEPENDENCIES),
            com.netflix.nfgsdk.internal.i.GameSessionAgentImpl(clientContext),
            GameFeaturesAgent(clientContext),
        )
        return NetflixPlatformImpl(clientContext, agents, listOf(logging)).also {
            netflixPlatform = it
            it.initialize()
        }
    }

    /** Tells the listener when the agent of that type is ready. */
    fun registerAgentReadyListener(clazz: Class<out Agent>, listener: AgentReadyListener) {
        (checkNotNull(netflixPlatform) { "platform not created" } as NetflixPlatformImpl).registerAgentListener(clazz, listener)
    }

    private val USER_AGENT_DEPENDENCIES = listOf(
        com.netflix.mediaclient.service.msl.MslAgent.NAME,
        DeviceAuthAgent.NAME,
        com.netflix.mediaclient.service.logging.LoggingAgent.NAME,
        com.netflix.mediaclient.service.e.SsoAgent.NAME,
    )
}
