// Stand-in for the client-logging library's model (see com.netflix.cl.Logger).
package com.netflix.cl.model.game

enum class AppStateType { none, foregrounded, backgrounded }

enum class EngagementType { active, inactive }
