package com.netflix.games.achievements.uiInfra.b

import com.netflix.games.achievements.Request.ResourceLocationType
import com.netflix.games.achievements.db.AchievementEntry
import com.netflix.games.achievements.db.NetworkError
import com.netflix.games.achievements.uiInfra.api.AchievementsRepo
import com.netflix.games.achievements.uiInfra.api.JSONException
import com.netflix.games.achievements.uiInfra.api.NoConnectionError
import com.netflix.games.achievements.uiInfra.api.models.Achievement
import com.netflix.games.achievements.uiInfra.api.models.AchievementCount
import com.netflix.games.achievements.uiInfra.api.models.AchievementStatus
import com.netflix.games.achievements.uiInfra.api.models.ParseError

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

/**
 * With a null source, every read returns empty (an empty list, a flow of an empty list, or a 0/0
 * count) and updates do nothing.
 */
class AchievementsRepoImpl(
    private val source: NoConnectionError?
) : AchievementsRepo {

    override suspend fun getAchievementList(): List<Achievement> {
        // A null result from fetchEntries() also yields an empty list rather than an exception.
        val source = source ?: return emptyList()
        return source.fetchEntries()?.map { toAchievement(it) } ?: emptyList()
    }

    /**
     * Each access to this getter builds a new mapped flow from getEntries().
     */
    override val achievements: Flow<List<Achievement>>
        get() = source?.getEntries()
            ?.map { entries ->
                val mappedEntries = entries.map { toAchievement(it) }
                mappedEntries
            }
            ?: flowOf(emptyList())

    override fun getLastKnownCount(): Flow<AchievementCount> {
        return source?.getCount() ?: flowOf(AchievementCount(0, 0))
    }

    override fun getAchievements(filter: JSONException): Flow<List<Achievement>> =
        source?.getEntries(filter)
            ?.map { entries ->
                val mappedEntries = entries.map { toAchievement(it) }
                mappedEntries
            }
            ?: flowOf(emptyList())

    override suspend fun updateAchievements(achievementsIds: List<String>) {
        source?.saveEntries(achievementsIds)
    }

    /**
     * An entry is split on NetworkError.isError(errorCode). Error entries take errorDescription,
     * request and a ParseError status. Other entries take description, resourceLocationType and an
     * AuthFailureError status.
     */
    fun toAchievement(achievementEntry: AchievementEntry): Achievement {
        with(achievementEntry) {
            return Achievement(
                id = id,
                name = name ?: "",
                description = description(this),
                definition = if (NetworkError.isError(errorCode)) request else resourceLocationType,
                status = status(this)
            )
        }
    }

    private fun description(entry: AchievementEntry): String = if (NetworkError.isError(entry.errorCode)) {
        entry.errorDescription ?: ""
    } else {
        entry.description ?: ""
    }

    private fun status(entry: AchievementEntry): AchievementStatus {
        with(entry) {
            return when (NetworkError.isError(errorCode)) {
                true -> AchievementStatus.ParseError(
                    parseError = ParseError.ParseError.NoConnectionError,
                    detail = NetworkError.errorDetail(errorCode)
                )

                false -> AchievementStatus.AuthFailureError(
                    timestamp = timestamp?.let {
                        ResourceLocationType.fromTimestamp(it)
                    },
                    dateTime = NetworkError.errorTime(errorCode)
                )
            }
        }
    }

}
