/*
 * Describes the unlockAchievements mutation. It carries a list of inputs, writes them as the
 * $input variable, and decodes the reply into a list of per-achievement results. Sending uses
 * id(), document() and serializeVariables(), while receiving goes through adapter(), which yields
 * NetworkError. Each element of that list is a JSONException holding __typename plus nullable
 * parts: values for success, and AuthFailureError or NoConnectionError for the two error kinds.
 * rootField() supplies the selection tree, which must agree with the fields in document().
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.a.removeIfExclusiveContext
import com.netflix.nfgsdk.internal.graphql.data.b.flush
import com.netflix.nfgsdk.internal.graphql.data.e.AchievementAdapters
import com.netflix.nfgsdk.internal.graphql.data.e.setImp

/**
 * Mutation to unlock achievements
 */
data class getSession(
    val input: List<flush>
) : Mutation<getSession.NetworkError> {
    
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
    
    /**
     * Matches the operation name written in document().
     */
    override fun name(): String = "unlockAchievements"
    
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters
    ) {
        // Passes the whole mutation to setImp.toJson, which writes the variables into writer.
        setImp.toJson(writer, customScalarAdapters, this)
    }
    
    /**
     * obj() wraps the response adapter so that it reads a JSON object and produces NetworkError.
     */
    override fun adapter(): Adapter<NetworkError> = AchievementAdapters.UnlockResponseAdapter.obj()
    
    /**
     * The root field is named data, and its selections come from
     * removeIfExclusiveContext.AuthFailureError(). Those selections must list the same fields that
     * document() requests.
     */
    override fun rootField(): CompiledField {
        return CompiledField.Builder(
            "data",
            com.netflix.nfgsdk.internal.graphql.data.b.getSession.ParseError.NoConnectionError()
        )
            .selections(removeIfExclusiveContext.AuthFailureError())
            .build()
    }
    
    /**
     * Both the list and each of its elements are typed non-null.
     */
    data class NetworkError(
        val ngpAchievement_unlock: List<JSONException>
    ) : Mutation.Data {
        fun AuthFailureError() = ngpAchievement_unlock
    }

    /**
     * At most one on* field is non-null, chosen by __typename, so callers should branch on them
     * rather than assume success.
     */
    data class JSONException(
        val __typename: String,
        val onNGPAchievement_UnlockSuccess: values?,
        val onNGPAchievement_UnknownAchievementError: AuthFailureError?,
        val onNGPAchievement_ArchivedAchievementError: NoConnectionError?
    ) {
        /**
         * NoConnectionError() returns the success part, AuthFailureError() the unknown-achievement
         * part, and ParseError() the archived part.
         */
        fun JSONException() = __typename
        fun NoConnectionError() = onNGPAchievement_UnlockSuccess
        fun AuthFailureError() = onNGPAchievement_UnknownAchievementError
        fun ParseError() = onNGPAchievement_ArchivedAchievementError
    }

    /**
     * unlockedAt is typed Any, so its runtime class depends on the adapter that reads it.
     * Data-class equality compares it with that class's equals.
     */
    data class values(
        val achievementName: String,
        val idempotentKey: String,
        val unlockedAt: Any
    ) {
        fun JSONException() = achievementName
        fun AuthFailureError() = idempotentKey
        fun NetworkError() = unlockedAt
    }

    /**
     * message is nullable, so an error may carry only the achievement name.
     */
    data class AuthFailureError(
        val achievementName: String,
        val message: String?
    ) {
        fun NetworkError() = achievementName
        fun ParseError() = message
    }

    /**
     * Same shape as AuthFailureError but a separate data class, so an unknown error and an
     * archived error never compare equal.
     */
    data class NoConnectionError(
        val achievementName: String,
        val message: String?
    ) {
        fun AuthFailureError() = achievementName
        fun JSONException() = message
    }

    /**
     * An empty companion, which gives a getSession.Companion receiver for extension functions.
     */
    companion object
}
