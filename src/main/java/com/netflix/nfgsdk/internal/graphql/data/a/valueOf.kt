/*
 * Compiles the selection for ngpLeaderboard, looked up by the leaderboardName variable. When the
 * result's __typename is NGPLeaderboard, it reads the board's name and totalPlayerEntries. Each
 * list is nested into the next through selections(), so they are declared leaf first, and
 * NoConnectionError() returns the outermost one.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.b.getLoggingSource

object valueOf {
  /**
   * name is wrapped with notNull() but totalPlayerEntries is not, so a board may come back without
   * a player count.
   */
  private val nameAndEntriesFields: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "name",
          type =
          com.netflix.nfgsdk.internal.graphql.data.b.Logger.ParseError.AuthFailureError().notNull()
      ).
          build(),
      CompiledField.Builder(
          name = "totalPlayerEntries",
          type =
          com.netflix.nfgsdk.internal.graphql.data.b.reinitForVppa.NoConnectionError.NoConnectionError()
      ).
          build())

  /**
   * A result whose __typename is not NGPLeaderboard matches no fragment, so only __typename is
   * read for it.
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

          possibleTypes =
          listOf(
          "NGPLeaderboard")
      ).
          selections(nameAndEntriesFields).
          build())

  /**
   * The leaderboardName argument reads the operation variable of the same name. The field type has
   * no notNull(), so the whole leaderboard result may be null.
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
   * Returns the same shared list instance on every call.
   */
  @JvmStatic
  fun NoConnectionError(): List<CompiledSelection> = leaderboardFields
}
