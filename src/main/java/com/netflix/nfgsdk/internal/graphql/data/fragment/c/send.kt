/*
 * Builds, once when the object initializes, the compiled selection tree for the statOutcome
 * fragment. The root list selects __typename and then three inline fragments, each gated by a
 * typeCondition whose possibleTypes hold only that one type name. The success branch pulls three
 * non-null fields, while both error branches reuse a single list that selects only __typename. The
 * child lists are declared above root because object properties initialize top to bottom, and a
 * list declared later would still be unset when root is built.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.c

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.b.Logger
import com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent
import com.netflix.nfgsdk.internal.graphql.data.b.removeIfExclusiveContext

/**
 * Selections of the statOutcome fragment on NGPStat_SubmitStatValueOutcome.
 */
object send {

    /**
     * Each field is wrapped in notNull(), so all three are required whenever the success branch
     * matches.
     */
    private val successSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = "statDefinitionName",
                type = Logger.ParseError.AuthFailureError().notNull(),
            )
                .build(),
            CompiledField.Builder(
                name = "statValue",
                type = removeIfExclusiveContext.NoConnectionError.AuthFailureError().notNull(),
            )
                .build(),
            CompiledField.Builder(
                name = "aggregatedStatValue",
                type = removeIfExclusiveContext.NoConnectionError.AuthFailureError().notNull(),
            )
                .build()
        )

    /**
     * Both error fragments in root receive this same list instance, so editing it changes both
     * branches.
     */
    private val typenameSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = "__typename",
                type = canSendEvent.JSONException.AuthFailureError().notNull(),
            )
                .build()
        )

    /**
     * The leading __typename decides which fragment applies. A type name that matches none of the
     * three yields only __typename.
     */
    private val root: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = "__typename",
                type = canSendEvent.JSONException.AuthFailureError().notNull(),
            )
                .build(),
            CompiledFragment.Builder(
                typeCondition = "NGPStat_SubmitStatValueSuccess",
                possibleTypes = listOf("NGPStat_SubmitStatValueSuccess"),
            )
                .selections(successSelections)
                .build(),
            CompiledFragment.Builder(
                typeCondition = "NGPStat_UnknownStatDefinitionError",
                possibleTypes = listOf("NGPStat_UnknownStatDefinitionError"),
            )
                .selections(typenameSelections)
                .build(),
            CompiledFragment.Builder(
                typeCondition = "NGPStat_ArchivedStatDefinitionError",
                possibleTypes = listOf("NGPStat_ArchivedStatDefinitionError"),
            )
                .selections(typenameSelections)
                .build()
        )

    /**
     * Returns the same prebuilt list on every call instead of building a new one.
     */
    fun JSONException(): List<CompiledSelection> = root
}
