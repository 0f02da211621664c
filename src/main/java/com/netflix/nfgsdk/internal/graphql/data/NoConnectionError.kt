/*
 * Defines the GraphQL query named Achievements and the typed classes its response is read into.
 * The query takes no variables and fetches the ngpAchievements list, where each entry has a name,
 * a definition and a status. Apollo sends OPERATION_DOCUMENT with name() and id(), then decodes
 * the response through adapter() into NetworkError. NetworkError's list holds AuthFailureError
 * entries, and each entry carries a __typename plus the fields of the achievement fragment.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * Query that fetches the player's achievements.
 */
class NoConnectionError(

) : Query<NoConnectionError.NetworkError> {
    override fun document(): String =
        OPERATION_DOCUMENT

    override fun name(): String =
        OPERATION_NAME

    override fun id(): String =
        OPERATION_ID

    /**
     * Writes nothing because the query declares no variables.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters:
            CustomScalarAdapters): Unit {
    }

    /**
     * obj() wraps the generated adapter so it reads and writes the whole data object as
     * NetworkError.
     */
    override fun adapter(): Adapter<NetworkError> =
            com.netflix.nfgsdk.internal.graphql.data.e
                    .NoConnectionError.AuthFailureError.obj()

    override fun rootField(): CompiledField =
        CompiledField.Builder(
            name = "data",
            type = com.netflix.nfgsdk.internal.graphql.data.b.GameTextLocale.NoConnectionError.JSONException()
        )
        .selections(
            selections = com.netflix.nfgsdk.internal.graphql.data.a.AuthFailureError.selections()
        )
        .build()

    /**
     * ngpAchievements is a non-null list of non-null entries, and ParseError() simply returns that
     * list.
     */
    data class NetworkError(
        val ngpAchievements: List<AuthFailureError>
    ) : Query.Data {
        fun ParseError() = ngpAchievements
    }

    /**
     * Each entry keeps __typename next to the fragment data because the query selects __typename
     * beside ...achievement. AuthFailureError() returns the fragment object and ParseError()
     * returns the type name.
     */
    data class AuthFailureError(
        val __typename: String,
        val achievement: com.netflix.nfgsdk.internal.graphql.data.fragment.NoConnectionError
    ) {
        fun ParseError() = __typename
        fun AuthFailureError() = achievement
    }

    companion object {
        const val OPERATION_ID: String =
            "8c880fa75cec51eed63fdebcb5529a7951ba3f68006bd4618ad5314c955d17f5"

        /**
         * The document holds the query plus three fragments, and the achievement fragment pulls in
         * the other two. In achievementStatus, __typename decides which inline fragment applies.
         * An NGPAchievement_Unlocked status carries unlockedAt and markedReadAt, while an
         * NGPAchievement_Locked status carries isHidden.
         */
        const val OPERATION_DOCUMENT: String =
            "query Achievements { " +
                    "ngpAchievements { " +
                    "__typename" +
                    " ...achievement" +
                    " } " +
                    "} " +
                    " " +
                    "fragment achievementDefinition on NGPAchievement_Definition " +
                    "{ title lockedDescription lockedIconUrl unlockedDescription unlockedIconUrl createdAt } " +
                    " " +
                    "fragment achievementStatus on NGPAchievement_Status { " +
                    "__typename ... on NGPAchievement_Unlocked { unlockedAt markedReadAt } " +
                    "... on NGPAchievement_Locked { isHidden } " +
                    "} " +
                    " " +
                    "fragment achievement on NGPAchievement { " +
                    "name " +
                    "definition { " +
                    "__typename" +
                    " ...achievementDefinition" +
                    " } " +
                    "status { " +
                    "__typename" +
                    " ...achievementStatus" +
                    " } " +
                    "}"

        /**
         * This must equal the name that follows the word query in OPERATION_DOCUMENT.
         */
        const val OPERATION_NAME: String =
            "Achievements"
    }
}
