// Stand-in for the client-logging library's model (see com.netflix.cl.Logger).
package com.netflix.cl.model.game

enum class LeaderboardService { fetchAroundUser, fetchInfo, fetchMore, fetchTop, fetchUser }
