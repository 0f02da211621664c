/*
 * Describes a polymorphic selection: __typename is always requested, and two inline fragments each
 * add fields for exactly one concrete type. When a response is parsed, the __typename value
 * decides which fragment's fields apply. Because the possibleTypes lists are disjoint, an object
 * gets either the unlocked timestamps or the isHidden flag from this selection, never both.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.c

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.b.EventSender
import com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent
import com.netflix.nfgsdk.internal.graphql.data.b.eventAdded

object AchievementStatus {

    /**
     * These branch lists must stay above root, because object properties initialize top to bottom
     * and root would otherwise read them while they are still null. In this branch unlockedAt is
     * non-null and markedReadAt is nullable.
     */
    private val unlockedSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = "unlockedAt",
                type = EventSender.AuthFailureError.NoConnectionError().notNull(),
            )
                .build(),
            CompiledField.Builder(
                name = "markedReadAt",
                type = EventSender.AuthFailureError.NoConnectionError(),
            )
                .build()
        )

    /**
     * The locked branch has a single field, and it is declared non-null.
     */
    private val lockedSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = "isHidden",
                type = eventAdded.NetworkError.AuthFailureError().notNull(),
            )
                .build()
        )

    /**
     * For example, an object with __typename NGPAchievement_Locked matches only the second
     * fragment, so only isHidden is read alongside __typename.
     */
    private val root: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = "__typename",
                type = canSendEvent.JSONException.AuthFailureError().notNull(),
            )
                .build(),
            CompiledFragment.Builder(
                typeCondition = "NGPAchievement_Unlocked",
                possibleTypes = listOf("NGPAchievement_Unlocked"),
            )
                .selections(unlockedSelections)
                .build(),
            CompiledFragment.Builder(
                typeCondition = "NGPAchievement_Locked",
                possibleTypes = listOf("NGPAchievement_Locked"),
            )
                .selections(lockedSelections)
                .build()
        )

    /**
     * Returns the shared root list; no copy is made.
     */
    val selections: List<CompiledSelection>
        get() = root
}
