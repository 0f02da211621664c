/*
 * Defines the contract for an achievements repository and the result types it returns. The
 * contract has a setter that takes a GraphQL repository, a profile-level fetch that yields one
 * list result, and two batch operations over a profile and a list of entries that yield one result
 * per entry. Each result family has two variants. One is a success variant whose status is fixed
 * to OK. The other is a failure variant whose status is chosen by the caller.
 */
package com.netflix.games.achievements.d

import com.netflix.games.achievements.AchievementStatus
import com.netflix.games.achievements.db.AchievementEntry

interface JSONException {
    interface NoConnectionError {
        fun NoConnectionError(): AchievementStatus
        fun AuthFailureError(): List<AchievementEntry>?

        data class ParseError(private val achievements: List<AchievementEntry>?) : NoConnectionError {
            private val status: AchievementStatus = AchievementStatus.OK

            override fun NoConnectionError(): AchievementStatus = status

            override fun AuthFailureError(): List<AchievementEntry>? = achievements

            // The label printed is "Success" rather than the class name, and the status is left
            // out because it never varies.
            override fun toString(): String = "Success(achievements=$achievements)"
        }

        /**
         * Caller-chosen status; with no list given, the list is null, so callers must not read a
         * null list as a failed status.
         */
        data class NoConnectionError_2(private val status: AchievementStatus, private val achievements: List<AchievementEntry>? = null) :
            NoConnectionError {
            override fun NoConnectionError(): AchievementStatus = status

            override fun AuthFailureError(): List<AchievementEntry>? = achievements
        }
    }

    interface NetworkError {
        fun NetworkError(): AchievementStatus
        fun JSONException(): AchievementEntry?

        data class AuthFailureError(private val achievement: AchievementEntry) : NetworkError {
            private val status: AchievementStatus = AchievementStatus.OK

            override fun NetworkError(): AchievementStatus = status

            override fun JSONException(): AchievementEntry = achievement

            override fun toString(): String = "Success(achievement=$achievement)"
        }

        /**
         * Failure form: the entry and the message are both optional, and toString prints all three
         * fields under the label "Failure".
         */
        data class NoConnectionError(private val status: AchievementStatus, private val achievement: AchievementEntry? = null, private val errorMessage: String? = null) :
            NetworkError {
            override fun NetworkError(): AchievementStatus = status

            override fun JSONException(): AchievementEntry? = achievement

            override fun toString(): String =
                "Failure(status=$status, achievement=$achievement, errorMessage=$errorMessage)"
        }
    }

    fun JSONException(graphQLRepository: com.netflix.nfgsdk.internal.graphql.a.AuthFailureError)

    suspend fun NetworkError(
        profileId: String
    ): NoConnectionError

    /**
     * This overload and the NetworkError one below take the same parameters and return the same
     * per-entry result list, so the method name alone tells them apart.
     */
    suspend fun JSONException(
        profileId: String,
        achievements: List<AchievementEntry>
    ): List<NetworkError>

    suspend fun NetworkError(
        profileId: String,
        achievements: List<AchievementEntry>
    ): List<NetworkError>
}
