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
 * Compiled selection set for paging further entries of a leaderboard.
 */
object LeaderboardMoreEntries {
    /**
     * These selections match the top-entries query, so a later page carries the same entry fields
     * as the first page.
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
     * Cursor paging. after carries the cursor to continue from, and first carries the page size.
     * Each is bound to a variable of the same name, unlike the top-entries query, where first is
     * fed from maxEntries.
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
     * __typename is read with the NGPLeaderboard fragment so that moreEntries is applied only to
     * objects of that type.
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
     * The leaderboard is chosen by leaderboardName alone. The paging arguments sit one level down
     * on moreEntries, so one request reads pages from a single leaderboard.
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
}
