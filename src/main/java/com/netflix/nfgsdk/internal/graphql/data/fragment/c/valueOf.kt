/*
 * Builds the compiled selection tree for the leaderboardEntry fragment: three non-null scalars
 * plus a non-null player object. The player list selects __typename and then an NGPPlayer inline
 * fragment carrying the publicUser fields id and publicIdentity. publicIdentity in turn selects
 * __typename and a nullable handle holding fullHandle. The lists are declared innermost first,
 * because the object initializes its properties top to bottom and each list embeds the ones above
 * it.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.c

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.b.GameAppVersion
import com.netflix.nfgsdk.internal.graphql.data.b.Logger
import com.netflix.nfgsdk.internal.graphql.data.b.Platform
import com.netflix.nfgsdk.internal.graphql.data.b.SimpleOperation
import com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent
import com.netflix.nfgsdk.internal.graphql.data.b.reinitForVppa
import com.netflix.nfgsdk.internal.graphql.data.b.removeIfExclusiveContext

/**
 * Selections of the leaderboardEntry fragment on NGPLeaderboard_Entry; its player spreads the
 * publicUser fragment on NGPPlayer.
 */
object valueOf {

    /**
     * fullHandle is nullable, so a handle object may arrive without it.
     */
    private val handleSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = "fullHandle",
                type = canSendEvent.JSONException.AuthFailureError(),
            )
                .build()
        )

    /**
     * Both publicIdentity and handle lack notNull(), so either level may come back null.
     */
    private val publicIdentitySelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = "__typename",
                type = canSendEvent.JSONException.AuthFailureError().notNull(),
            )
                .build(),
            CompiledField.Builder(
                name = "handle",
                type = SimpleOperation.NoConnectionError.NoConnectionError(),
            )
                .selections(handleSelections)
                .build()
        )

    /**
     * id is the only required field here, and publicIdentity is optional.
     */
    private val publicUserSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = "id",
                type = Logger.ParseError.AuthFailureError().notNull(),
            )
                .build(),
            CompiledField.Builder(
                name = "publicIdentity",
                type = GameAppVersion.ParseError.ParseError(),
            )
                .selections(publicIdentitySelections)
                .build()
        )

    /**
     * If the player's __typename is not NGPPlayer, the fragment does not apply and only __typename
     * is read for the player.
     */
    private val playerSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = "__typename",
                type = canSendEvent.JSONException.AuthFailureError().notNull(),
            )
                .build(),
            CompiledFragment.Builder(
                typeCondition = "NGPPlayer",
                possibleTypes = listOf("NGPPlayer"),
            )
                .selections(publicUserSelections)
                .build()
        )

    /**
     * position and rank are both required. statValue is built from the same type factory as
     * statValue and aggregatedStatValue in the statOutcome fragment.
     */
    private val root: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = "position",
                type = reinitForVppa.NoConnectionError.NoConnectionError().notNull(),
            )
                .build(),
            CompiledField.Builder(
                name = "rank",
                type = reinitForVppa.NoConnectionError.NoConnectionError().notNull(),
            )
                .build(),
            CompiledField.Builder(
                name = "statValue",
                type = removeIfExclusiveContext.NoConnectionError.AuthFailureError().notNull(),
            )
                .build(),
            CompiledField.Builder(
                name = "player",
                type = Platform.PlatformImpl.Type.getType().notNull(),
            )
                .selections(playerSelections)
                .build()
        )

    /**
     * Hands back the shared root list built when the object was initialized.
     */
    fun AuthFailureError(): List<CompiledSelection> = root
}
