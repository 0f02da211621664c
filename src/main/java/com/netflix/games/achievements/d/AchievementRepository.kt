package com.netflix.games.achievements.d

import com.netflix.games.achievements.AchievementStatus
import com.netflix.games.achievements.db.AchievementEntry
import com.netflix.games.achievements.e.AchievementClient
import com.netflix.nfgsdk.internal.graphql.a.GraphQLRepository

/**
 * [AchievementDataSource] implementation that interacts with the GraphQL achievement service.
 */
internal class AchievementRepository(private val achievementCl: AchievementClient): AchievementDataSource {

    /**
     * Stays null until setGraphQLRepository is called. Until then every fetch and sync answers
     * with ERROR_PLATFORM_NOT_INITIALIZED and never reaches the service.
     */
    private var graphQLRepository: GraphQLRepository? = null

    override fun setGraphQLRepository(graphQLRepository: GraphQLRepository) {
        this.graphQLRepository = graphQLRepository
    }

    override suspend fun fetchAchievement(profileGuid: String): AchievementDataSource.Result {
        // Without a repository, the single fetch reports an empty result with no achievements.
        val repo = graphQLRepository ?: return AchievementDataSource.Result.Empty(
            AchievementStatus.ERROR_PLATFORM_NOT_INITIALIZED, emptyList()
        )
        return SingleAchievementRequest(profileGuid, repo, achievementCl).execute()
    }

    override suspend fun fetchAchievements(
        profileGuid: String,
        entries: List<AchievementEntry>
    ): List<AchievementDataSource.Item> {
        // Without a repository, each given entry comes back as a failure, in input order. An empty
        // list yields an empty list.
        val repo = graphQLRepository ?: return toItems(entries)
        return AchievementListRequest(profileGuid, entries, repo, achievementCl).execute()
    }

    override suspend fun syncAchievements(
        profileGuid: String,
        entries: List<AchievementEntry>
    ): List<AchievementDataSource.Item> {
        val repo = graphQLRepository ?: return toItems(entries)
        return AchievementSyncRequest(profileGuid, entries, repo, achievementCl).execute()
    }

    companion object {
        /** Marks every entry as failed because the platform is not initialized. */
        private fun toItems(entries: List<AchievementEntry>) = mutableListOf<AchievementDataSource.Item>().apply {
            entries.forEach { e ->
                add(AchievementDataSource.Item.Failure(
                    AchievementStatus.ERROR_PLATFORM_NOT_INITIALIZED, e))
            }
        }
    }
}
