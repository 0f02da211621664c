/*
 * Describes, for Apollo's runtime, the shape of the ngpAchievements result: a required list of
 * required items. Each item selects __typename and, through an inline fragment on NGPAchievement,
 * the selections returned by fragment.c.ParseError.NetworkError(). The nested list is built first
 * and referenced by the root list, which selections() hands out.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

/**
 * Compiled selection set for the ngpAchievements query.
 */
public object AuthFailureError {
  private val noConnectionSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.JSONException.AuthFailureError().notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPAchievement",
      possibleTypes = listOf("NGPAchievement")
    ).selections(com.netflix.nfgsdk.internal.graphql.data.fragment.c.ParseError.NetworkError())
        .build()
  )

  /**
   * notNull().list().notNull() wraps the item type as [T!]!, so neither the list nor any element
   * in it may be null.
   */
  private val networkSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ngpAchievements",
      type =
          com.netflix.nfgsdk.internal.graphql.data.b.dumpEvent.ParseError.NoConnectionError().notNull().list().notNull()
    )
        .selections(noConnectionSelections)
        .build()
  )

  public fun selections(): List<CompiledSelection> = networkSelections
}
