/*
 * Builds the compiled selection set for a stat-value outcome. The set requests __typename and then
 * one inline fragment for each of three concrete types, so the extra fields read depend on which
 * type the server returns. A fragment applies when the returned __typename is among its
 * possibleTypes. Of the three types, only NGPStat_StatValueSuccess brings data fields; the two
 * error types only repeat __typename. selections and ParseError hand out the same root list.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.c

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.b.Logger
import com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent
import com.netflix.nfgsdk.internal.graphql.data.b.removeIfExclusiveContext

object AuthFailureError {

    /**
     * Both fields are marked notNull, so the schema promises a value for each whenever the success
     * type is returned.
     */
    private val successSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = "statDefinitionName",
                type = Logger.ParseError.AuthFailureError().notNull(),
            )
                .build(),
            CompiledField.Builder(
                name = "aggregatedStatValue",
                type = removeIfExclusiveContext.NoConnectionError.AuthFailureError().notNull(),
            )
                .build()
        )

    /**
     * The error types select no fields of their own here, so __typename alone tells the caller
     * which error came back.
     */
    private val unknownDefinitionSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = "__typename",
                type = canSendEvent.JSONException.AuthFailureError().notNull(),
            )
                .build()
        )

    private val notFoundSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = "__typename",
                type = canSendEvent.JSONException.AuthFailureError().notNull(),
            )
                .build()
        )

    /**
     * For example, a response with __typename NGPStat_StatValueNotFoundError matches only the
     * third fragment. In that case only notFoundSelections apply, and the success fields are not
     * read.
     */
    private val root: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = "__typename",
                type = canSendEvent.JSONException.AuthFailureError().notNull(),
            )
                .build(),
            CompiledFragment.Builder(
                typeCondition = "NGPStat_StatValueSuccess",
                possibleTypes = listOf("NGPStat_StatValueSuccess"),
            )
                .selections(successSelections)
                .build(),
            CompiledFragment.Builder(
                typeCondition = "NGPStat_UnknownStatDefinitionError",
                possibleTypes = listOf("NGPStat_UnknownStatDefinitionError"),
            )
                .selections(unknownDefinitionSelections)
                .build(),
            CompiledFragment.Builder(
                typeCondition = "NGPStat_StatValueNotFoundError",
                possibleTypes = listOf("NGPStat_StatValueNotFoundError"),
            )
                .selections(notFoundSelections)
                .build()
        )

    val selections: List<CompiledSelection>
        get() = root

    fun ParseError(): List<CompiledSelection> = root
}
