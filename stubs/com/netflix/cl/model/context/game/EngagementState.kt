// Stand-in for the client-logging library's contexts (see com.netflix.cl.Logger).
package com.netflix.cl.model.context.game

import com.netflix.cl.model.game.EngagementType

data class EngagementState(val type: EngagementType)
