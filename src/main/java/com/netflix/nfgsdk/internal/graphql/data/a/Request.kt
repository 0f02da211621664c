/*
 * Holds the compiled selection trees that Apollo reads the ngpLeaderboard field with. The outer
 * object asks for a named leaderboard's first maxEntries entries. ResourceLocationType asks for up
 * to first entries after the cursor after. Each tree is built innermost first: the entries
 * connection, then the leaderboard's fields, then the NGPLeaderboard fragment, then the root
 * field. Each list's initializer reads the list declared above it.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.b.getLoggingSource
import com.netflix.nfgsdk.internal.graphql.data.b.getPlatform

/**
 * Compiled selection set for fetching the top entries of a leaderboard.
 */
object Request {
    /**
     * Selects the connection's __typename and, only on an NGPLeaderboard_EntriesConnection, the
     * fields of the shared entries fragment from fragment.c.ServerError.
     */
    private val entriesSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.JSONException.AuthFailureError().notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "NGPLeaderboard_EntriesConnection",
            possibleTypes = listOf(
                "NGPLeaderboard_EntriesConnection"
            )
        ).selections(
            selections = com.netflix.nfgsdk.internal.graphql.data.fragment.c.ServerError.NoConnectionError()
        ).build()
    )

    /**
     * Reads the leaderboard's non-null name and its topEntries connection, with first bound to the
     * maxEntries variable. The connection type has no notNull, so a null topEntries still parses.
     */
    private val topEntriesSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "name",
            type = com.netflix.nfgsdk.internal.graphql.data.b.Logger.ParseError.AuthFailureError().notNull()
        ).build(),
        CompiledField.Builder(
            name = "topEntries",
            type = getPlatform.AuthFailureError.ParseError()
        ).arguments(
            listOf(
                CompiledArgument(
                    name = "first",
                    value = CompiledVariable("maxEntries")
                )
            )
        ).selections(
            selections = entriesSelections
        ).build()
    )

    /**
     * The outcome of ngpLeaderboard is a union, so __typename is selected to tell its members
     * apart, and the leaderboard fields are read only inside the NGPLeaderboard fragment. For
     * example, an NGPLeaderboard_NotFoundError result fills in only __typename.
     */
    private val leaderboardSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.JSONException.AuthFailureError().notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "NGPLeaderboard",
            possibleTypes = listOf(
                "NGPLeaderboard"
            )
        ).selections(
            selections = topEntriesSelections
        ).build()
    )

    /**
     * The tree's root: ngpLeaderboard, typed as the nullable NGPLeaderboard_Outcome union, with
     * its leaderboardName argument bound to the variable of that name.
     */
    val selections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "ngpLeaderboard",
            type = getLoggingSource.ParseError.ParseError()
        ).arguments(
            listOf(
                CompiledArgument(
                    name = "leaderboardName",
                    value = CompiledVariable("leaderboardName")
                )
            )
        ).selections(
            selections = leaderboardSelections
        ).build()
    )

    /**
     * Returns the top-entries tree, the same list on every call.
     */
    fun NetworkError(): List<CompiledSelection> = selections

    /**
     * Compiled selection set for paging further entries of a leaderboard.
     */
    object ResourceLocationType {
        /**
         * Matches the top-entries connection selection, so a later page parses with the same
         * entries fragment as the first.
         */
        private val entriesSelections: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                name = "__typename",
                type = com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.JSONException.AuthFailureError().notNull()
            ).build(),
            CompiledFragment.Builder(
                typeCondition = "NGPLeaderboard_EntriesConnection",
                possibleTypes = listOf(
                    "NGPLeaderboard_EntriesConnection"
                )
            ).selections(
                selections = com.netflix.nfgsdk.internal.graphql.data.fragment.c.ServerError.NoConnectionError()
            ).build()
        )

        /**
         * Reads the name and moreEntries, with after bound to the after variable (the cursor the
         * page continues from) and first to the first variable. For example, first = 20 asks for
         * at most 20 more entries.
         */
        private val moreEntriesSelections: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                name = "name",
                type = com.netflix.nfgsdk.internal.graphql.data.b.Logger.ParseError.AuthFailureError().notNull()
            ).build(),
            CompiledField.Builder(
                name = "moreEntries",
                type = getPlatform.AuthFailureError.ParseError()
            ).arguments(
                listOf(
                    CompiledArgument(
                        name = "after",
                        value = CompiledVariable("after")
                    ),
                    CompiledArgument(
                        name = "first",
                        value = CompiledVariable("first")
                    )
                )
            ).selections(
                selections = entriesSelections
            ).build()
        )

        /**
         * Wraps the paging fields in the NGPLeaderboard fragment, beside __typename, as the
         * top-entries tree does.
         */
        private val leaderboardSelections: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                name = "__typename",
                type = com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.JSONException.AuthFailureError().notNull()
            ).build(),
            CompiledFragment.Builder(
                typeCondition = "NGPLeaderboard",
                possibleTypes = listOf(
                    "NGPLeaderboard"
                )
            ).selections(
                selections = moreEntriesSelections
            ).build()
        )

        /**
         * Same root field and leaderboardName binding as the outer object's root.
         */
        val selections: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                name = "ngpLeaderboard",
                type = getLoggingSource.ParseError.ParseError()
            ).arguments(
                listOf(
                    CompiledArgument(
                        name = "leaderboardName",
                        value = CompiledVariable("leaderboardName")
                    )
                )
            ).selections(
                selections = leaderboardSelections
            ).build()
        )

        /**
         * Returns the paging tree, the same list on every call.
         */
        fun ParseError(): List<CompiledSelection> = selections
    }
}
