/*
 * Describes, as Apollo compiled selections, the response shape of a leaderboard lookup. The
 * top-level ngpLeaderboard field, filtered by the leaderboardName variable, nests a leaderboard
 * fragment whose playerCentricEntries field, limited by maxEntries, nests an entries-connection
 * fragment. The private lists are built bottom-up, each one referencing the list declared above
 * it. The public selections list is the root that the Apollo runtime walks, for instance when a
 * normalized cache reads or writes this result.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.b.NetflixAppPlatform
import com.netflix.nfgsdk.internal.graphql.data.b.getLoggingSource

/**
 * Compiled selection set for fetching the leaderboard entries around the current player.
 */
object ServerError {
    /**
     * Selecting __typename alongside the inline fragment lets the response's concrete type be
     * checked against the fragment's type condition before the fragment's fields are applied.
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
     * maxEntries is bound by name, so the operation's variables must hold a value under that key
     * when this field's arguments are resolved.
     */
    private val playerCentricSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "name",
            type = com.netflix.nfgsdk.internal.graphql.data.b.Logger.ParseError.AuthFailureError().notNull()
        ).build(),
        CompiledField.Builder(
            name = "playerCentricEntries",
            type = NetflixAppPlatform.NetflixAppPlatformImpl.NetworkError.JSONException()
        ).arguments(
            listOf(
                CompiledArgument(
                    name = "maxEntries",
                    value = CompiledVariable("maxEntries")
                )
            )
        ).selections(
            selections = entriesSelections
        ).build()
    )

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
            selections = playerCentricSelections
        ).build()
    )

    /**
     * This sits after the private lists on purpose: object properties initialize top to bottom, so
     * moving it above them would capture lists that are still null.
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
     * Returns the same list instance as selections.
     */
    fun NetworkError(): List<CompiledSelection> = selections
}
