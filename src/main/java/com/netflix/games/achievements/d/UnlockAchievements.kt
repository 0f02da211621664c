/*
 * Unlocks a batch of achievement entries for a profile through one GraphQL request and turns the
 * reply into per-entry results. NoConnectionError is the entry point. It stops early when no
 * profile is set, sends one batch item per entry through graphQLRepository, and hands the reply to
 * mapResults. mapResults dispatches each reply item on its type name to a success or a specific
 * failure, and findEntry ties each item back to a requested entry. Failures are logged through
 * achievementCl, and reply items that match nothing are dropped, so the output can be shorter than
 * the input.
 */
package com.netflix.games.achievements.d

import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.cl.model.game.AchievementActionType
import com.netflix.games.achievements.AchievementStatus
import com.netflix.games.achievements.Request.ResourceLocationType
import com.netflix.games.achievements.db.AchievementEntry
import com.netflix.games.achievements.db.AchievementState
import com.netflix.games.achievements.e.AchievementEventLogger
import com.netflix.nfgsdk.internal.graphql.data.b.flush
import com.netflix.nfgsdk.internal.graphql.data.b.flushPriorityEvent
import com.netflix.nfgsdk.internal.graphql.data.b.setEventSender
import com.netflix.nfgsdk.internal.graphql.data.b.startSession
import com.netflix.nfgsdk.internal.graphql.data.getSession

internal class UnlockAchievements(
    private val profileId: String?,
    private val achievementsToUnlock: List<AchievementEntry>,
    private val graphQLRepository: com.netflix.nfgsdk.internal.graphql.a.AuthFailureError,
    private val achievementCl: AchievementEventLogger
) {

    suspend fun NoConnectionError(): List<JSONException.NetworkError> {
        // With no profile, nothing is sent and every requested entry gets a profile-not-selected
        // failure.
        return if (profileId == null) {
            errorsFor(AchievementStatus.ERROR_USER_PROFILE_NOT_SELECTED, achievementsToUnlock)
        } else {
            // One batch item per entry, built from the entry's id, which is the same value
            // findEntry later matches on.
            val unlockByIdBatch: List<flush> = achievementsToUnlock.map { achievement ->
                flush(
                    achievement.AuthFailureError(),
                    ResourceLocationType.AuthFailureError.JSONException()
                )
            }
            // Only ApolloException is caught; any other exception leaves this method uncaught.
            try {
                val unlockData = graphQLRepository.JSONException(
                    getSession(unlockByIdBatch),
                    com.netflix.mediaclient.a.a.c.b.Priority.NORMAL,
                    profileId
                ).data

                mapResults(unlockData?.AuthFailureError())
            } catch (e: ApolloException) {
                // The logged status tells network failures apart from other Apollo failures, and
                // the full requested list is logged as text.
                achievementCl.NoConnectionError(
                    if (e is ApolloNetworkException) AchievementStatus.ERROR_NETWORK else AchievementStatus.ERROR_INTERNAL,
                    AchievementActionType.achievementUnlock,
                    0,
                    achievementsToUnlock.toString(),
                    e
                )
                // After the log, each requested entry gets an ERROR_INTERNAL failure.
                errorsFor(AchievementStatus.ERROR_INTERNAL, achievementsToUnlock)
            }
        }
    }

    /**
     * Keeps the order and length of the input: for example, three entries give three failures that
     * share the same status and message.
     */
    private fun errorsFor(
        status: AchievementStatus,
        achievements: List<AchievementEntry>,
        errorMessage: String? = null
    ): List<JSONException.NetworkError> {
        return achievements.map { achievement ->
            JSONException.NetworkError.NoConnectionError(status, achievement, errorMessage)
        }
    }

    private fun mapResults(unlockResults: List<getSession.JSONException>?): List<JSONException.NetworkError> {
        // A null or empty reply turns every requested entry into ERROR_UNAVAILABLE, so three
        // requested entries give three failures.
        return if (unlockResults.isNullOrEmpty()) {
            errorsFor(AchievementStatus.ERROR_UNAVAILABLE, achievementsToUnlock)
        } else {
            // mapNotNull drops every branch that yields null; for example, three reply items where
            // one has an unknown type give two results.
            unlockResults.mapNotNull {
                // Each result is dispatched on its GraphQL type name
                when (it.JSONException()) {
                    // Success branch: the id comes from the reply payload and is looked up among
                    // the requested entries.
                    flushPriorityEvent.NetworkError.NoConnectionError().name -> {
                        val domainAchievement = it.NoConnectionError()
                        val id = domainAchievement?.JSONException()
                        val achievement = findEntry(id, achievementsToUnlock)

                        // A missing payload, or an id that was not requested, drops the item
                        // without logging.
                        if (domainAchievement != null && achievement != null) {
                            if (achievement.AuthFailureError() == domainAchievement.JSONException()) {
                                // The result is a copy of the entry, so the input list is not
                                // changed. The copy gets a timestamp derived from the reply's
                                // value as text and is moved to UNLOCKED_NOTIFY_USER.
                                JSONException.NetworkError.AuthFailureError(
                                    achievement.copy(
                                        unlockTimestamp = ResourceLocationType.AuthFailureError.ParseError(
                                            domainAchievement.NetworkError().toString(),
                                            AchievementActionType.achievementUnlock,
                                            achievement.AuthFailureError(),
                                            achievementCl
                                        ),
                                        state = AchievementState.UNLOCKED_NOTIFY_USER
                                    )
                                )
                            } else {
                                // On an id mismatch, the error is logged with the reply's id and
                                // the item is dropped.
                                achievementCl.NoConnectionError(
                                    AchievementStatus.ERROR_INTERNAL,
                                    AchievementActionType.achievementUnlock,
                                    0,
                                    domainAchievement.JSONException(),
                                    IllegalStateException(
                                        "mismatch ${achievement.AuthFailureError()} of ${domainAchievement.JSONException()} "
                                    )
                                )
                                null
                            }
                        } else {
                            null
                        }
                    }

                    // Unknown-achievement branch: the id and the message come from the
                    // AuthFailureError() payload of the reply item.
                    setEventSender.ParseError.JSONException().name -> {
                        val achievementId =
                            it.AuthFailureError()?.NetworkError()
                        val errorMessage = it.AuthFailureError()?.ParseError()

                        // The failure is produced only if the id matches a requested entry;
                        // otherwise the item is dropped.
                        findEntry(achievementId, achievementsToUnlock)?.let { achievement ->
                            JSONException.NetworkError.NoConnectionError(
                                status = AchievementStatus.ERROR_UNKNOWN_ACHIEVEMENT,
                                achievement,
                                errorMessage = errorMessage
                            )
                        }
                    }

                    // Archived-achievement branch: it follows the same pattern but reads the
                    // ParseError() payload.
                    startSession.NoConnectionError.JSONException().name -> {
                        val achievementId =
                            it.ParseError()?.AuthFailureError()
                        val errorMessage = it.ParseError()?.JSONException()

                        findEntry(achievementId, achievementsToUnlock)?.let { achievement ->
                            JSONException.NetworkError.NoConnectionError(
                                status = AchievementStatus.ERROR_ARCHIVED_ACHIEVEMENT,
                                achievement,
                                errorMessage = errorMessage
                            )
                        }
                    }

                    else -> {
                        // Reply items with an unrecognised type name yield no result.
                        null
                    }
                }
            }
        }
    }

    /**
     * Linear search that returns the first entry whose id equals the given id, or null; with
     * duplicate ids, later entries are never matched.
     */
    private fun findEntry(id: String?, achievements: List<AchievementEntry>) =
        achievements.find { it.AuthFailureError() == id }
}
