// Stand-in for the client-logging library's game events (see com.netflix.cl.Logger).
package com.netflix.cl.model.event.discrete.game

import com.netflix.cl.model.event.discrete.DiscreteEvent

data class PlayerStateEvent(val playerId: String?, val previousPlayerId: String?, val gamePlaySessionId: String?) : DiscreteEvent()
