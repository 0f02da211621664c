/*
 * Sends one batched read-receipt mutation for a list of stored achievement entries under a profile
 * and turns the server's reply into per-entry results. NoConnectionError builds one cancelSession
 * per entry, runs the request through the repository and hands the returned item list to
 * mapCancellations, which matches each item back to an entry by key through findEntry. Success
 * items yield a copy of the entry moved to UNLOCKED_NOTIFIED with a converted notification
 * timestamp; unknown and archived items yield failures carrying the server's error code. A missing
 * profile, an empty reply or an ApolloException make failAll mark every entry with one status.
 */
package com.netflix.games.achievements.d

import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.cl.model.game.AchievementActionType
import com.netflix.games.achievements.AchievementStatus
import com.netflix.games.achievements.Request
import com.netflix.games.achievements.db.AchievementEntry
import com.netflix.nfgsdk.internal.graphql.data.TimeoutError
import com.netflix.nfgsdk.internal.graphql.data.b.cancelSession
import com.netflix.nfgsdk.internal.graphql.data.b.dumpExlusiveSessions
import com.netflix.nfgsdk.internal.graphql.data.b.resetState
import com.netflix.nfgsdk.internal.graphql.data.b.setEventSender

/**
 * achievementsToNotify is both the content of the request and the table that replies are matched
 * against, so a result can only refer to an entry in this list.
 */
class NetworkError(
    private val profileId: String?,
    private val achievementsToNotify: List<AchievementEntry>,
    private val graphQLRepository : com.netflix.nfgsdk.internal.graphql.a.AuthFailureError,
    private val achievementCl: com.netflix.games.achievements.e.AchievementEventLogger
) {

    /**
     * On an early failure there is one result per entry, but after a reply only entries matched by
     * an item get a result, and entries the server does not mention get none.
     */
    suspend fun NoConnectionError(): List<JSONException.NetworkError> {
        return if (profileId == null) {
            failAll(
                AchievementStatus.ERROR_USER_PROFILE_NOT_SELECTED,
                achievementsToNotify,
                null
            )
        } else {
            // Each entry's key is paired with the same fixed value from
            // Request.ResourceLocationType, so three entries give three cancelSession items in
            // list order.
            val aaQueryList = mutableListOf<cancelSession>()
            achievementsToNotify.forEach {
                aaQueryList.add(cancelSession(it.AuthFailureError(),
                    Request.ResourceLocationType.AuthFailureError.JSONException()))
            }

            val aaQuery = TimeoutError(aaQueryList)
            try {
                // Sent with NORMAL priority under profileId, which is non-null in this branch.
                val response = graphQLRepository.JSONException(
                    aaQuery,
                    com.netflix.mediaclient.a.a.c.b.Priority.NORMAL,
                    profileId)

                // Null data and a null item list both reach the ERROR_UNAVAILABLE path in
                // mapCancellations.
                return mapCancellations(response.data?.NetworkError())
            } catch (e: ApolloException) {
                // Only ApolloNetworkException counts as a network failure; any other
                // ApolloException is reported as internal, and non-Apollo exceptions are not
                // caught here.
                val status = if (e is ApolloNetworkException) {
                    AchievementStatus.ERROR_NETWORK
                } else {
                    AchievementStatus.ERROR_INTERNAL
                }

                // Logged once for the whole batch with the list's string form as detail; then
                // every entry fails with the same status.
                achievementCl.NoConnectionError(
                    status, AchievementActionType.achievementReadReceipt, 0, achievementsToNotify.toString(), e)

                failAll(status, achievementsToNotify, null)
            }
        }
    }

    private fun mapCancellations(
        achievementMutationList: List<TimeoutError.NoConnectionError>?
    ): List<JSONException.NetworkError> {
        // An empty list is handled like missing data, so every entry fails with ERROR_UNAVAILABLE.
        return if (achievementMutationList == null || achievementMutationList.isEmpty()) {
            failAll(AchievementStatus.ERROR_UNAVAILABLE, achievementsToNotify, null)
        } else {
            val failures = mutableListOf<JSONException.NetworkError?>()
            achievementMutationList.forEach { item ->
                failures.add(
                    when (item.AuthFailureError()) {
                        resetState.NetworkError.NetworkError().name -> {
                            val gameKey = item.NetworkError()?.NoConnectionError()
                            val error = item.NetworkError()

                            // An item whose key is not in the batch gives null and is skipped, not
                            // failed.
                            val networkAchievement = findEntry(gameKey, achievementsToNotify)
                            if (error != null && networkAchievement != null) {
                                if (networkAchievement.AuthFailureError() == error.NoConnectionError()) {
                                    // Only notificationTimestamp and state change; every other
                                    // field of the matched entry is kept.
                                    val locked = networkAchievement.copy(
                                        notificationTimestamp = Request.ResourceLocationType.AuthFailureError.ParseError(
                                            error.ParseError().toString(),
                                            AchievementActionType.achievementReadReceipt,
                                            networkAchievement.AuthFailureError(),
                                            achievementCl
                                        ),
                                        state = com.netflix.games.achievements.db.AchievementState.UNLOCKED_NOTIFIED
                                    )
                                    JSONException.NetworkError.AuthFailureError(locked)
                                } else {
                                    // On a key disagreement the problem is logged as
                                    // ERROR_INTERNAL with the server key as detail, and this item
                                    // gives no result.
                                    val message =
                                        "mismatch ${networkAchievement.AuthFailureError()} of ${error.NoConnectionError()} "
                                    val e = IllegalStateException(message)
                                    achievementCl.NoConnectionError(
                                        AchievementStatus.ERROR_INTERNAL,
                                        AchievementActionType.achievementReadReceipt,
                                        0,
                                        error.NoConnectionError(),
                                        e)
                                    null
                                }
                            } else {
                                null
                            }
                        }

                        // Unknown-achievement items carry key and error code in a different nested
                        // object than archived items, so each type reads its own fields.
                        setEventSender.ParseError.JSONException().name -> {
                            val gameKey = item.NoConnectionError()?.JSONException()
                            val errorCode = item.NoConnectionError()?.ParseError()
                            val networkAchievement = findEntry(gameKey, achievementsToNotify)
                            if (networkAchievement != null) {
                                JSONException.NetworkError.NoConnectionError(
                                    AchievementStatus.ERROR_UNKNOWN_ACHIEVEMENT,
                                    networkAchievement, errorCode
                                )
                            } else null
                        }

                        dumpExlusiveSessions.ParseError.ParseError().name -> {
                            // For archived items the key is read from achievementName, and the
                            // result reports ERROR_ARCHIVED_ACHIEVEMENT with the server's code.
                            val gameKey = item.ParseError()?.achievementName
                            val errorCode = item.ParseError()?.AuthFailureError()
                            val networkAchievement = findEntry(gameKey, achievementsToNotify)
                            if (networkAchievement != null) {
                                JSONException.NetworkError.NoConnectionError(
                                    AchievementStatus.ERROR_ARCHIVED_ACHIEVEMENT,
                                    networkAchievement, errorCode
                                )
                            } else null
                        }

                        else -> {
                            null
                        }
                    }
                )
            }

            // With items [success for A, an unrecognised type name, a failure for key C not in the
            // batch] the result has one element, for A.
            failures.filterNotNull()
        }
    }

    /**
     * Returns the first entry whose key equals gameKey; a null gameKey matches only an entry whose
     * key is null, and duplicate keys resolve to the earliest entry.
     */
    private fun findEntry(
        gameKey: String?,
        achievements: List<AchievementEntry>
    ): AchievementEntry? = achievements.firstOrNull{ it.AuthFailureError() == gameKey }

    companion object {

        /**
         * Builds one failure per entry in input order, all with the same status and errorCode; an
         * empty list gives an empty result, and every caller here passes a null errorCode.
         */
        private fun failAll(
            status: AchievementStatus,
            achievements: List<AchievementEntry>,
            errorCode: String?
        ): List<JSONException.NetworkError> {
            val failures = mutableListOf<JSONException.NetworkError>()

            achievements.forEach {
                failures.add(JSONException.NetworkError.NoConnectionError(status, it, errorCode))
            }
            return failures
        }
    }
}
