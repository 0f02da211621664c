package com.netflix.games.a

import com.netflix.mediaclient.service.user.UserAgent

internal class VolleyError private constructor(
    private val userAgent: UserAgent,
    private val gameSessionAgent: com.netflix.nfgsdk.internal.i.GameSessionAgent,
    clLogger: com.netflix.nfgsdk.internal.playeridentity.ClEventLogger,
    private val logger: com.netflix.games.b.NetworkError,
    private val tag: String
) : send,
    com.netflix.games.b.NoConnectionError {
    private val nfgLogger = com.netflix.nfgsdk.internal.playeridentity.PlayerIdentityEventLogger(clLogger)

    /**
     * Fixes the tag to "PlayerStoreImpl", which AuthFailureError() returns.
     */
    constructor(
        userAgent: UserAgent,
        gameSessionAgent: com.netflix.nfgsdk.internal.i.GameSessionAgent,
        clLogger: com.netflix.nfgsdk.internal.playeridentity.ClEventLogger,
        logger: com.netflix.games.b.NetworkError
    ) : this(userAgent, gameSessionAgent, clLogger, logger, "PlayerStoreImpl")

    companion object NetworkError

    override fun JSONException() = logger

    override fun AuthFailureError() = tag

    override fun ParseError(): com.netflix.games.NetworkError<com.netflix.games.a.NetworkError, send.NoConnectionError> {
        val playerId = userAgent.currentProfile
        val sessionId = gameSessionAgent.sendPriority()
        // With no selected profile, the miss is logged with no player and a reason, and reported
        // as NotSet rather than as an error.
        if (playerId == null) {
            NetworkError("getCurrentPlayer() returned null. No profile was selected")
            nfgLogger.NoConnectionError(null, "No profile selected", sessionId)
            return com.netflix.games.NetworkError.NoConnectionError(send.NoConnectionError.NotSet)
        }
        // A missing ucid or gamerAccessToken returns a ParseError failure without an nfgLogger
        // entry.
        val ucid = playerId.ucid
            ?: return com.netflix.games.NetworkError.NoConnectionError(
                send.NoConnectionError.ParseError(IllegalStateException("ucid must not be null"))
            )
        val gamerAccessToken = playerId.gamerAccessToken
            ?: return com.netflix.games.NetworkError.NoConnectionError(
                send.NoConnectionError.ParseError(IllegalStateException("gamerAccessToken must not be null"))
            )

        // A non-blank gamer profile id selects the player type that carries it.
        val gamerProfileId = playerId.gamerProfileId
        // An empty or whitespace-only gamerProfileId counts as absent, so that player type carries
        // no profile id.
        val player: com.netflix.games.a.NetworkError = when {
            gamerProfileId.isNullOrBlank() -> com.netflix.games.a.AuthFailureError(
                ucid,
                playerId.fullHandle,
                EventSender(playerId.primaryLanguage),
                gamerAccessToken
            )
            else -> com.netflix.games.a.ParseError(
                ucid,
                playerId.fullHandle,
                EventSender(playerId.primaryLanguage),
                gamerAccessToken,
                gamerProfileId
            )
        }
        // Success is logged with the player and a null reason.
        nfgLogger.NoConnectionError(player, null, gameSessionAgent.sendPriority())
        return com.netflix.games.NetworkError.AuthFailureError(player)
    }
}
