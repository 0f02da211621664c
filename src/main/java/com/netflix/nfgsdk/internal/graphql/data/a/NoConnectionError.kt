/*
 * Describes the ngpLeaderboard query, chosen by the leaderboardName variable, as an Apollo
 * compiled selection tree three levels deep. The root field's object is matched through __typename
 * to an NGPLeaderboard fragment that reads name and the nullable currentPlayerEntry. That entry's
 * own NGPLeaderboard_Entry fragment uses selections from fragment.c.valueOf.AuthFailureError().
 * Lists are declared innermost first because object properties initialize in that order.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.b.getLocalLogger
import com.netflix.nfgsdk.internal.graphql.data.b.getLoggingSource

/**
 * Compiled selection set for the ngpLeaderboard query.
 */
public object NoConnectionError {
  private val entrySelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.JSONException.AuthFailureError().notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPLeaderboard_Entry",
      possibleTypes = listOf("NGPLeaderboard_Entry")
    ).selections(com.netflix.nfgsdk.internal.graphql.data.fragment.c.valueOf.AuthFailureError())
        .build()
  )

  /**
   * name is required on a leaderboard, while currentPlayerEntry is nullable, so a leaderboard may
   * come back with no entry for the current player.
   */
  private val entryFieldSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = com.netflix.nfgsdk.internal.graphql.data.b.Logger.ParseError.AuthFailureError().notNull()
    ).build(),
    CompiledField.Builder(
      name = "currentPlayerEntry",
      type = getLocalLogger.NoConnectionError.NoConnectionError()
    ).selections(entrySelections)
        .build()
  )

  private val leaderboardSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.JSONException.AuthFailureError().notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPLeaderboard",
      possibleTypes = listOf("NGPLeaderboard")
    ).selections(entryFieldSelections)
        .build()
  )

  /**
   * The argument and the variable share the name leaderboardName; the root field type has no
   * notNull(), so the whole leaderboard may be null.
   */
  private val leaderboardRoot: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ngpLeaderboard",
      type = getLoggingSource.ParseError.ParseError()
    )
        .arguments(
          listOf(CompiledArgument(
            name = "leaderboardName",
            value = CompiledVariable("leaderboardName")
          ))
        )
        .selections(leaderboardSelections)
        .build()
  )

  public fun NetworkError(): List<CompiledSelection> = leaderboardRoot
}
