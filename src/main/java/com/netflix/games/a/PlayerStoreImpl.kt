/*
 * Builds the current player from the profile the UserAgent holds and returns it as an Outcome. A
 * missing profile gives NotSet and is logged through nfgLogger. A profile lacking ucid or
 * gamerAccessToken gives a System failure. Otherwise gamerProfileId picks the player class, and
 * the built player is logged before Success is returned.
 */
package com.netflix.games.a

import com.netflix.mediaclient.service.user.UserAgent

internal class PlayerStoreImpl private constructor(
    private val userAgent: UserAgent,
    private val gameSessionAgent: com.netflix.nfgsdk.internal.i.GameSessionAgent,
    clLogger: com.netflix.nfgsdk.internal.playeridentity.ClEventLogger,
    private val logger: com.netflix.games.b.GamesLogger,
    private val tag: String
) : PlayerStore,
    com.netflix.games.b.Loggable {
    /**
     * Wraps clLogger, which is not kept as a field.
     */
    private val nfgLogger = com.netflix.nfgsdk.internal.playeridentity.PlayerIdentityEventLogger(clLogger)

    /**
     * Fixes the tag to "PlayerStoreImpl", which tag() returns.
     */
    constructor(
        userAgent: UserAgent,
        gameSessionAgent: com.netflix.nfgsdk.internal.i.GameSessionAgent,
        clLogger: com.netflix.nfgsdk.internal.playeridentity.ClEventLogger,
        logger: com.netflix.games.b.GamesLogger
    ) : this(userAgent, gameSessionAgent, clLogger, logger, "PlayerStoreImpl")

    companion object NetworkError

    override fun logger(): com.netflix.games.b.GamesLogger = logger

    override fun tag(): String = tag

    override fun currentPlayer(): com.netflix.games.Outcome<com.netflix.games.a.Player, PlayerStore.CurrentPlayerError> {
        val playerId = userAgent.currentProfile
        // Read before the null check, so sendPriority() runs even when no profile is set.
        val sessionId = gameSessionAgent.sendPriority()
        if (playerId == null) {
            logInfo("getCurrentPlayer() returned null. No profile was selected")
            // This failure entry passes no player and a message, the reverse of the success entry
            // below.
            nfgLogger.NoConnectionError(null, "No profile selected", sessionId)
            return com.netflix.games.Outcome.Failure(PlayerStore.CurrentPlayerError.NotSet)
        }
        // A missing ucid or gamerAccessToken returns a System failure without an nfgLogger
        // entry.
        val ucid = playerId.ucid
            ?: return com.netflix.games.Outcome.Failure(
                PlayerStore.CurrentPlayerError.System(IllegalStateException("ucid must not be null"))
            )
        // ucid is checked first, so when both are missing the exception names ucid.
        val gamerAccessToken = playerId.gamerAccessToken
            ?: return com.netflix.games.Outcome.Failure(
                PlayerStore.CurrentPlayerError.System(IllegalStateException("gamerAccessToken must not be null"))
            )

        // A non-blank gamer profile id selects the player type that carries it.
        val gamerProfileId = playerId.gamerProfileId
        // For example, null, "" or "  " gives CurrentPlayerImpl, while any other text gives
        // LegacyCurrentPlayerImpl with that id; both get the same ucid, handle, language
        // preferences and token.
        val player: com.netflix.games.a.Player = when {
            gamerProfileId.isNullOrBlank() -> com.netflix.games.a.CurrentPlayerImpl(
                ucid,
                playerId.fullHandle,
                PreferencesImpl(playerId.primaryLanguage),
                gamerAccessToken
            )
            else -> com.netflix.games.a.LegacyCurrentPlayerImpl(
                ucid,
                playerId.fullHandle,
                PreferencesImpl(playerId.primaryLanguage),
                gamerAccessToken,
                gamerProfileId
            )
        }
        // sendPriority() is called again here rather than reusing sessionId, so this entry gets
        // whatever value that second call returns.
        nfgLogger.NoConnectionError(player, null, gameSessionAgent.sendPriority())
        return com.netflix.games.Outcome.Success(player)
    }
}
