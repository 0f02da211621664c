/*
 * Keeps a profile's achievements in the local database up to date and reads them back, keyed by
 * the current profile guid from userAgent. Each public method first runs the companion refresh,
 * which asks achievementNetwork for that guid's data and writes an OK result into database.
 * getAchievements waits for the refresh, while the two flow methods launch it on Dispatchers.IO
 * and return database flows at once. With no profile guid, each method yields a failure, a zero
 * count or an empty list.
 */
package com.netflix.games.achievements.a

import android.content.Context
import com.netflix.games.achievements.Achievement
import com.netflix.games.achievements.AchievementStatus
import com.netflix.games.achievements.AchievementsResult
import com.netflix.games.achievements.Request
import com.netflix.games.achievements.db.AchievementEntry
import com.netflix.games.achievements.db.AchievementDbManager
import com.netflix.games.achievements.uiInfra.api.models.AchievementCount
import com.netflix.games.achievements.uiInfra.api.AchievementFilter
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.zip

/**
 * This class provides access to achievements. Keeps achievements in-sync by sending requests
 * to server and processing its response.
 */
class FetchAction(
    private val context: Context,
    private val userAgent: UserAgent?,
    private val database: AchievementDbManager,
    private val achievementNetwork: com.netflix.games.achievements.d.JSONException
) {

    /**
     * Refreshes the current profile's achievements and returns them. Fails if no profile is
     * selected, if [fetchFromNetwork] is set and the stored achievement count is zero, or if the
     * profile changes meanwhile.
     * You should consider observing for achievement updates using [achievementEntries] flow.
     */
    suspend fun getAchievements(fetchFromNetwork: Boolean): AchievementsResult {
        val achievements = mutableListOf<Achievement>()
        val guid = userAgent?.currentProfileGuid
            ?: return AchievementsResult.Failure(AchievementStatus.ERROR_USER_PROFILE_NOT_SELECTED)
        // Captured so the check after the suspending refresh can tell whether the profile switched
        // while this call was running.
        val profileAtEntry = userAgent?.currentProfileGuid
        if (fetchFromNetwork) {
            // Only the first emission of this count flow is used, and a value of zero or less ends
            // the call with ERROR_NETWORK before any refresh.
            val achievementsCount = database.AuthFailureError(guid).first()
            if (achievementsCount <= 0) {
                return AchievementsResult.Failure(AchievementStatus.ERROR_NETWORK)
            }
        }
        // The refresh is awaited before the read below, so the returned list reflects whatever it
        // stored.
        JSONException(guid, context, database, achievementNetwork)
        // Each stored entry becomes one Achievement, with its state converted from the entry's
        // TimeoutError() value.
        achievements.addAll(
            database.JSONException(guid).map { achievement ->
                com.netflix.games.achievements.AchievementService.Achievement(
                    achievement.AuthFailureError(),
                    com.netflix.games.achievements.db.AchievementState.AuthFailureError.JSONException(
                        achievement.TimeoutError()
                    )
                )
            }
        )
        database.NetworkError(guid)
        // If a switch is detected here, the list already built is discarded.
        if (userAgent?.currentProfileGuid != profileAtEntry) {
            return AchievementsResult.Failure(
                AchievementStatus.ERROR_INTERRUPTED_BY_PROFILE_SWITCH
            )
        }

        return AchievementsResult.Success(achievements)
    }

    /**
     * Provides a stream of achievement counts, starting a refresh in the background.
     */
    fun NoConnectionError(): Flow<AchievementCount> {
        // Without a profile, the caller gets one AchievementCount(0, 0) and no refresh starts.
        return userAgent?.currentProfileGuid?.let { guid ->
            CoroutineScope(Dispatchers.IO).launch {
                JSONException(guid, context, database, achievementNetwork)
            }
            // zip pairs the n-th emissions of both flows, so first values 3 and 10 give
            // AchievementCount(3, 10). The result ends when either flow ends.
            database.NetworkError(guid).zip(
                database.AuthFailureError(guid)
            ) { unlockedCount, totalCount ->
                AchievementCount(unlockedCount, totalCount)
            }
        } ?: flowOf(AchievementCount(0, 0))
    }

    /**
     * Provides a stream of achievement entries matching [filterBy], starting a refresh in the
     * background.
     */
    fun ParseError(filterBy: AchievementFilter): Flow<List<AchievementEntry>> {
        return userAgent?.currentProfileGuid?.let { guid ->
            CoroutineScope(Dispatchers.IO).launch {
                JSONException(guid, context, database, achievementNetwork)
            }
            // The filtered database flow is returned while the refresh is still running.
            database.ParseError(guid, filterBy)
        } ?: flowOf(listOf())
    }

    companion object NetworkError_3 {
        suspend fun JSONException(
            guid: String?,
            context: Context,
            database: AchievementDbManager,
            achievementNetwork: com.netflix.games.achievements.d.JSONException
        ) {
            // When this check on context is true, nothing is logged, fetched or written.
            if (Request.ResourceLocationType.AuthFailureError.JSONException(context)) return

            Log.NetworkError(
                "nf_achievements_operationGet", "refreshAchievements"
            )

            val result =
                guid?.let { achievementNetwork.NetworkError(it) }
            // A status other than OK, or a null payload from AuthFailureError(), is dropped
            // silently, and no error reaches the caller.
            if (result != null && result.NoConnectionError() == AchievementStatus.OK) {
                result.AuthFailureError()?.let { database.JSONException(it) }
            }
        }
    }
}
