package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.a.removeIfExclusiveContext
import com.netflix.nfgsdk.internal.graphql.data.b.flush
import com.netflix.nfgsdk.internal.graphql.data.e.getPlatform
import com.netflix.nfgsdk.internal.graphql.data.e.setImp

/**
 * Mutation to unlock achievements
 */
data class UnlockAchievementsMutation(
    val input: List<flush>
) : Mutation<UnlockAchievementsMutation.Data> {
    
    /**
     * Operation id for this exact document text. Regenerate it whenever document() changes so both
     * describe the same operation.
     */
    override fun id(): String = "b72eed96272a5aa4da6ef9fc1085e1321ce1b2380646731a6a2154d4902cd01f"
    
    /**
     * Only the UnlockSuccess, UnknownAchievementError and ArchivedAchievementError cases are
     * selected, so any other __typename arrives with all three on* fields null.
     */
    override fun document(): String = "mutation unlockAchievements(${'$'}input: [NGPAchievement_UnlockInput!]!) { ngpAchievement_unlock(input: ${'$'}input) { __typename ... on NGPAchievement_UnlockSuccess { achievementName idempotentKey unlockedAt } ... on NGPAchievement_UnknownAchievementError { achievementName message } ... on NGPAchievement_ArchivedAchievementError { achievementName message } } }"
    
    override fun name(): String = "unlockAchievements"
    
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters
    ) {
        setImp.toJson(writer, customScalarAdapters, this)
    }
    
    override fun adapter(): Adapter<Data> = getPlatform.AuthFailureError.obj()
    
    override fun rootField(): CompiledField {
        return CompiledField.Builder(
            "data",
            com.netflix.nfgsdk.internal.graphql.data.b.getSession.ParseError.NoConnectionError()
        )
            .selections(removeIfExclusiveContext.AuthFailureError())
            .build()
    }
    
    data class Data(
        val ngpAchievement_unlock: List<NgpAchievement_unlock>
    ) : Mutation.Data

    /**
     * At most one on* field is non-null, chosen by __typename, so callers should branch on them
     * rather than assume success.
     */
    data class NgpAchievement_unlock(
        val __typename: String,
        val onNGPAchievement_UnlockSuccess: OnNGPAchievement_UnlockSuccess?,
        val onNGPAchievement_UnknownAchievementError: OnNGPAchievement_UnknownAchievementError?,
        val onNGPAchievement_ArchivedAchievementError: OnNGPAchievement_ArchivedAchievementError?
    )

    data class OnNGPAchievement_UnlockSuccess(
        val achievementName: String,
        val idempotentKey: String,
        val unlockedAt: Any
    )

    data class OnNGPAchievement_UnknownAchievementError(
        val achievementName: String,
        val message: String?
    )

    data class OnNGPAchievement_ArchivedAchievementError(
        val achievementName: String,
        val message: String?
    )

    companion object
}
