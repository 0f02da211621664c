/*
 * Builds the fixed CompiledSelection tree of a paged entries connection: root holds pageInfo and
 * edges, and each edge holds one node. pageInfo and node both select __typename plus a fragment
 * whose fields come from PageInfo.selections and valueOf.AuthFailureError(), so changes in those
 * two sources flow into this tree. The lists are declared leaf first, since root reads
 * edgeSelections, which reads nodeSelections, and object properties initialise from top to bottom.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.c

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.b.Platform
import com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent

/**
 * Selections of the leaderboardEntries fragment on NGPLeaderboard_EntriesConnection.
 */
object ServerError {

    /**
     * __typename is selected next to the PageInfo fragment so that a reader can match the object's
     * type against the fragment's type condition.
     */
    private val pageInfoSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = "__typename",
                type = canSendEvent.JSONException.AuthFailureError().notNull(),
            )
                .build(),
            CompiledFragment.Builder(
                typeCondition = "PageInfo",
                possibleTypes = listOf("PageInfo"),
            )
                .selections(PageInfo.selections)
                .build()
        )

    private val nodeSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = "__typename",
                type = canSendEvent.JSONException.AuthFailureError().notNull(),
            )
                .build(),
            CompiledFragment.Builder(
                typeCondition = "NGPLeaderboard_Entry",
                possibleTypes = listOf("NGPLeaderboard_Entry"),
            )
                .selections(valueOf.AuthFailureError())
                .build()
        )

    /**
     * node is non-null, so every edge must carry an entry.
     */
    private val edgeSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = "node",
                type = Platform.JSONException.ParseError().notNull(),
            )
                .selections(nodeSelections)
                .build()
        )

    /**
     * edges reads as a non-null list of non-null edges: an empty list fits, but a null entry does
     * not. The types here are built inline with ObjectType rather than taken from package b.
     */
    private val root: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = "pageInfo",
                type = ObjectType("PageInfo").notNull(),
            )
                .selections(pageInfoSelections)
                .build(),
            CompiledField.Builder(
                name = "edges",
                type = ObjectType("NGPLeaderboard_EntryEdge").notNull().list().notNull(),
            )
                .selections(edgeSelections)
                .build()
        )

    fun NoConnectionError(): List<CompiledSelection> = root
}
