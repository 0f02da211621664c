/*
 * Serves achievement requests for a profile through a GraphQL repository that is injected after
 * construction by the single-argument JSONException call. Each suspend operation builds a fresh
 * request object from the profile id, the stored repository and the logger, and returns what that
 * object's call produces. Until the repository is set, no request object is built, and the list
 * fetch and both per-entry operations report ERROR_PLATFORM_NOT_INITIALIZED instead.
 */
package com.netflix.games.achievements.d

import com.netflix.games.achievements.AchievementStatus
import com.netflix.games.achievements.db.AchievementEntry
import com.netflix.games.achievements.e.AchievementEventLogger as AchievementCl
import com.netflix.nfgsdk.internal.graphql.a.AuthFailureError as GraphQLRepository

/**
 * [JSONException] implementation that interacts with the GraphQL achievement service.
 */
internal class AchievementRepository(private val achievementCl: AchievementCl): JSONException {

    /**
     * Null until injected and read again on each call, so replacing it affects only requests
     * started afterwards.
     */
    private var graphQLRepository: GraphQLRepository? = null

    override fun JSONException(graphQLRepository: GraphQLRepository) {
        this.graphQLRepository = graphQLRepository
    }

    override suspend fun NetworkError(profileId: String): JSONException.NoConnectionError {
        // Without a repository, the list fetch reports a failure with no achievements.
        val repo = graphQLRepository ?: return JSONException.NoConnectionError.NoConnectionError_2(
            AchievementStatus.ERROR_PLATFORM_NOT_INITIALIZED, emptyList()
        )
        return com.netflix.games.achievements.d.RequestAchievements(profileId, repo, achievementCl).JSONException()
    }

    override suspend fun JSONException(
        profileId: String,
        achievements: List<AchievementEntry>
    ): List<JSONException.NetworkError> {
        // With no repository, every given entry comes back failed, and an empty list gives an
        // empty result.
        val repo = graphQLRepository ?: return toItems(achievements)
        return com.netflix.games.achievements.d.NetworkError(profileId, achievements, repo, achievementCl).NoConnectionError()
    }

    override suspend fun NetworkError(
        profileId: String,
        achievements: List<AchievementEntry>
    ): List<JSONException.NetworkError> {
        val repo = graphQLRepository ?: return toItems(achievements)
        return com.netflix.games.achievements.d.UnlockAchievements(profileId, achievements, repo, achievementCl).NoConnectionError()
    }

    companion object {
        /** Marks every entry as failed because the platform is not initialized. */
        private fun toItems(entries: List<AchievementEntry>) = mutableListOf<JSONException.NetworkError>().apply {
            // Output keeps the input order and size, with one item per entry, duplicates included.
            entries.forEach { e ->
                add(JSONException.NetworkError.NoConnectionError(
                    AchievementStatus.ERROR_PLATFORM_NOT_INITIALIZED, e))
            }
        }
    }
}
