/*
 * Builds compiled selections for an achievement entry: a non-null name, an optional definition and
 * a non-null status. Each nested object requests __typename. When its type matches, it then
 * applies a shared selection set, either AchievementDefinition.selections or
 * AchievementStatus.selections. selections and NetworkError return the same root list.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.c

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.b.Logger
import com.netflix.nfgsdk.internal.graphql.data.b.alertSender
import com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent
import com.netflix.nfgsdk.internal.graphql.data.b.reportOnStartSession

object ParseError {

    /**
     * A definition whose __typename is not NGPAchievement_Definition gets only __typename.
     */
    private val definitionSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = "__typename",
                type = canSendEvent.JSONException.AuthFailureError().notNull(),
            )
                .build(),
            CompiledFragment.Builder(
                typeCondition = "NGPAchievement_Definition",
                possibleTypes = listOf("NGPAchievement_Definition"),
            )
                .selections(AchievementDefinition.selections)
                .build()
        )

    /**
     * The fragment's condition names NGPAchievement_Status, but possibleTypes lists the two
     * concrete types. The status selections therefore apply when the status is either
     * NGPAchievement_Unlocked or NGPAchievement_Locked.
     */
    private val statusSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = "__typename",
                type = canSendEvent.JSONException.AuthFailureError().notNull(),
            )
                .build(),
            CompiledFragment.Builder(
                typeCondition = "NGPAchievement_Status",
                possibleTypes = listOf("NGPAchievement_Unlocked", "NGPAchievement_Locked"),
            )
                .selections(AchievementStatus.selections)
                .build()
        )

    /**
     * definition lacks notNull, so an entry may come back with no definition, and then
     * definitionSelections are not applied.
     */
    private val root: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = "name",
                type = Logger.ParseError.AuthFailureError().notNull(),
            )
                .build(),
            CompiledField.Builder(
                name = "definition",
                type = reportOnStartSession.ParseError.AuthFailureError(),
            )
                .selections(definitionSelections)
                .build(),
            CompiledField.Builder(
                name = "status",
                type = alertSender.ParseError.NoConnectionError().notNull(),
            )
                .selections(statusSelections)
                .build()
        )

    val selections: List<CompiledSelection>
        get() = root

    fun NetworkError(): List<CompiledSelection> = root
}
