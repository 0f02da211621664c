/*
 * Compiles the selection for fetching further entries of a named leaderboard. ngpLeaderboard is
 * looked up by leaderboardName, and on an NGPLeaderboard result its name and a moreEntries
 * connection are read. The connection's own fields come from a fragment selection defined
 * elsewhere. The before and last operation variables pass straight through as the moreEntries
 * arguments of the same names. The outer shape matches the one in valueOf and differs only in the
 * fields read from NGPLeaderboard.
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

object values {
  /**
   * The connection fragment applies only when __typename is NGPLeaderboard_EntriesConnection,
   * which is why the non-null __typename is read alongside it.
   */
  private val entriesConnectionFields:
      List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.JSONException.AuthFailureError().notNull()
      ).
      build(),
      CompiledFragment.Builder(
          typeCondition = "NGPLeaderboard_EntriesConnection",
          possibleTypes = listOf("NGPLeaderboard_EntriesConnection")
      ).
      selections(com.netflix.nfgsdk.internal.graphql.data.fragment.c.ServerError.NoConnectionError()).
      build())

  /**
   * name is non-null, while moreEntries has no notNull(), so a board can come back without an
   * entries page. The variables before and last are forwarded unchanged as its arguments.
   */
  private val entriesFields:
      List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "name",
          type =
          com.netflix.nfgsdk.internal.graphql.data.b.Logger.ParseError.AuthFailureError().notNull()
      ).
      build(),
      CompiledField.Builder(
          name = "moreEntries",
          type =
          getPlatform.AuthFailureError.ParseError()
      ).
      arguments(listOf(
          CompiledArgument(
              name = "before",
              value = CompiledVariable("before")
          ),
          CompiledArgument(
              name = "last",
              value = CompiledVariable("last")
          )
      )).
      selections(entriesConnectionFields).
      build())

  /**
   * Follows the same NGPLeaderboard fragment pattern as valueOf, but selects entriesFields instead
   * of the player count.
   */
  private val leaderboardRootFields:
      List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.JSONException.AuthFailureError().notNull()
      ).
      build(),
      CompiledFragment.Builder(
          typeCondition = "NGPLeaderboard",
          possibleTypes = listOf("NGPLeaderboard")
      ).
      selections(entriesFields).
      build())

  /**
   * Outermost list: a nullable ngpLeaderboard field keyed by the leaderboardName variable.
   */
  private val leaderboardFields:
      List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "ngpLeaderboard",
          type = getLoggingSource.ParseError.ParseError()
      ).
      arguments(listOf(
          CompiledArgument(
              name = "leaderboardName",
              value = CompiledVariable("leaderboardName")
          )
      )).
      selections(leaderboardRootFields).
      build())

  /**
   * Returns the shared outermost list, the same instance on every call.
   */
  @JvmStatic
  fun ParseError(): List<CompiledSelection> = leaderboardFields
}
