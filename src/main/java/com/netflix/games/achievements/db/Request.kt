/*
 * Names the two resource location kinds, goal-based and stat-based, inside Request.
 */
package com.netflix.games.achievements.db

class Request {
    enum class ResourceLocationType {
        GOAL_BASED,
        STAT_BASED;

        /**
         * An empty companion lets extension members be declared on the enum type itself.
         */
        companion object
    }
}
