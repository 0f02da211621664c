/*
 * Fetches the profile's achievement list from the server and turns each returned item into an
 * AchievementEntry. JSONException runs one query through the repository and then walks the items
 * in order, reading timestamps and visibility flags from each item's detail and deriving the
 * stored state from those flags. The outcome is either the success form holding all entries, or
 * the failure form with one status for a missing profile, an empty reply or an ApolloException.
 */
package com.netflix.games.achievements.d

import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.cl.model.game.AchievementActionType
import com.netflix.games.achievements.AchievementStatus
import com.netflix.games.achievements.Request
import com.netflix.games.achievements.db.AchievementEntry
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.graphql.data.b.addPendingContexts
import com.netflix.nfgsdk.internal.graphql.data.b.dumpSession

class RequestAchievements(
    private val profileId: String?,
    private val graphQLRepository : com.netflix.nfgsdk.internal.graphql.a.AuthFailureError,
    achievementCl: com.netflix.games.achievements.e.AchievementEventLogger
) {

    /**
     * Used both to log failures and, passed into each timestamp conversion, alongside the item's
     * key.
     */
    private val achievementCl: com.netflix.games.achievements.e.AchievementEventLogger

    init {
        this.achievementCl = achievementCl
    }


    /**
     * Entries are built in the server's order, one per item, and no item is skipped, so the
     * success list always has the reply's size.
     */
    suspend fun JSONException(): JSONException.NoConnectionError {
        if (profileId == null) {
            return JSONException.NoConnectionError.NoConnectionError_2(
                AchievementStatus.ERROR_USER_PROFILE_NOT_SELECTED
            )
        } else {
            val aaQueryList = com.netflix.nfgsdk.internal.graphql.data.NoConnectionError()
            return try {
                val response = graphQLRepository.NetworkError(aaQueryList, profileId)
                val achievementQueryList = response.data?.ParseError()
                // A null reply list and an empty one both report ERROR_UNAVAILABLE.
                if (null == achievementQueryList || achievementQueryList.isEmpty()) {
                    JSONException.NoConnectionError.NoConnectionError_2(
                        AchievementStatus.ERROR_UNAVAILABLE
                    )
                } else {
                    // Reading element 0 is safe only because of the empty check just above.
                    Log.NetworkError(LOG_TAG,"got achievements from server count: ${achievementQueryList.size}, ${achievementQueryList[0].AuthFailureError()}")
                    val achievementEntries = ArrayList<AchievementEntry>(achievementQueryList.size)
                    var index = 0
                    while (index < achievementQueryList.size) {
                        val achievement = achievementQueryList[index]
                        val goalsAchievement = achievement.AuthFailureError()
                        val achievementDetail = goalsAchievement.NoConnectionError().AuthFailureError()

                        // Both times stay 0 unless the goal-based branch finds a value, so 0 marks
                        // an absent time.
                        var shortAchievedAt = 0L
                        var longAchievedAt = 0L
                        // An achievement counts as goal-based when its detail's type name equals
                        // the name of one known type; every other type takes the else branch.
                        val isGoalBased = achievementDetail.NoConnectionError() == addPendingContexts.NetworkError.ParseError().name
                        // flags handed to the state mapping of the stored entry
                        var isHidden = false
                        var isUniversal = false
                        var isUnlocked = false
                        // For a goal-based item with only the first nested value set,
                        // longAchievedAt gets the converted time, shortAchievedAt stays 0 and the
                        // flags stay (false, false, false).
                        if (isGoalBased) {
                            achievementDetail.ParseError()?.ParseError()?.let {
                                // The string form of the value is converted to a Long tagged with
                                // listAchievements and the item's key; this sets no flag.
                                longAchievedAt = Request.ResourceLocationType.AuthFailureError.ParseError(
                                    it.toString(),
                                    AchievementActionType.listAchievements,
                                    goalsAchievement.NetworkError(),
                                    achievementCl
                                )
                            }
                            achievementDetail.ParseError()?.NetworkError()?.let {
                                // Only the presence of this second value marks the achievement
                                // unlocked; without it a goal-based entry keeps all three flags
                                // false.
                                shortAchievedAt =
                                    Request.ResourceLocationType.AuthFailureError.ParseError(
                                        it.toString(),
                                        AchievementActionType.listAchievements,
                                        goalsAchievement.NetworkError(),
                                        achievementCl
                                    )
                                isHidden = false
                                isUniversal = false
                                isUnlocked = true
                            }
                        } else {
                            // Hidden is read from the detail's metadata only when the type name
                            // matches; null metadata or a null flag leave it false.
                            when (achievementDetail.NoConnectionError()) {
                                dumpSession.ParseError.JSONException().name -> {
                                    val meta = achievementDetail.AuthFailureError()
                                    isHidden = meta?.JSONException() ?: false
                                }
                            }
                            // Every non-goal achievement is marked universal, and these flags
                            // never mark it unlocked.
                            isUniversal = true
                        }

                        // A missing unlock time falls back to 0L, not null, after the same
                        // string-to-Long conversion used for the other times.
                        val unlockedAt = goalsAchievement.AuthFailureError()?.JSONException()
                            ?.ServerError()?.let {
                                Request.ResourceLocationType.AuthFailureError.ParseError(
                                    it.toString(),
                                    AchievementActionType.listAchievements,
                                    goalsAchievement.NetworkError(),
                                    achievementCl
                                )
                            } ?: 0L
                        // Arguments are positional: profileId, the item's key, five optional
                        // fields from one nested object (the last two turned into strings), the
                        // three times, a fixed GOAL_BASED type, then the state built from the
                        // three flags; the remaining values are fixed at null and zero.
                        val achievementDbEntry = AchievementEntry(
                            profileId,
                            goalsAchievement.NetworkError(),
                            goalsAchievement.AuthFailureError()?.JSONException()?.JSONException(),
                            goalsAchievement.AuthFailureError()?.JSONException()?.NoConnectionError(),
                            goalsAchievement.AuthFailureError()?.JSONException()?.NetworkError(),
                            goalsAchievement.AuthFailureError()?.JSONException()?.ParseError()
                                ?.toString(),
                            goalsAchievement.AuthFailureError()?.JSONException()?.AuthFailureError()
                                ?.toString(),
                            longAchievedAt,
                            shortAchievedAt,
                            unlockedAt,
                            com.netflix.games.achievements.db.Request.ResourceLocationType.GOAL_BASED,
                            null,
                            0L,
                            com.netflix.games.achievements.db.AchievementState.AuthFailureError.NetworkError(
                                isHidden,
                                isUniversal,
                                isUnlocked
                            ),
                            0,
                            0)

                        achievementEntries.add(achievementDbEntry)
                        ++index
                    }
                    JSONException.NoConnectionError.ParseError(achievementEntries)
                }
            } catch (e: ApolloException) {
                // Same rule as for the mutation: only ApolloNetworkException maps to
                // ERROR_NETWORK, and the log entry carries no detail string.
                val status = if (e is ApolloNetworkException) AchievementStatus.ERROR_NETWORK else AchievementStatus.ERROR_INTERNAL
                achievementCl.NoConnectionError(status, AchievementActionType.listAchievements, 0, null, e)
                JSONException.NoConnectionError.NoConnectionError_2(status)
            }
        }
    }

    companion object ParseError {

        private const val LOG_TAG = "nf_achievements_RequestAchievements"
    }
}
