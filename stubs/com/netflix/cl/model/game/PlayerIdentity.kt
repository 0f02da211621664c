// Stand-in for the client-logging library's model (see com.netflix.cl.Logger).
package com.netflix.cl.model.game

data class PlayerIdentity(val playerId: String)

data class PlayerIdentityResult(val identity: PlayerIdentity?, val status: PlayerStatus)

enum class PlayerStatus { ok, notFound, unavailable }

enum class PlayerIdentityServiceStatus { ok, errorUnknown, errorLimitExceeded, errorNetwork, errorPlatformNotInitialized }
