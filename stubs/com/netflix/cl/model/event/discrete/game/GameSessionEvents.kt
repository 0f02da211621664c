// Stand-in for the client-logging library's game events (see com.netflix.cl.Logger).
package com.netflix.cl.model.event.discrete.game

import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.cl.model.game.AppStateType

data class AppStateChanged(val gamePlaySessionId: String?, val newState: AppStateType, val oldState: AppStateType) : DiscreteEvent()

data class GameplayStart(val gamePlaySessionId: String?) : DiscreteEvent()

data class GameplayStop(val duration: Long, val gamePlaySessionId: String?) : DiscreteEvent()

data class GameHeartbeat(val duration: Long, val gamePlaySessionId: String?) : DiscreteEvent()
