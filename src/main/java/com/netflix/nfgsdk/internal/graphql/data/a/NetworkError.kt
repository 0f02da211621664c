/*
 * Describes the ngpStat_aggregatedStatValue query: one nullable root field, taking
 * statDefinitionName from the aggregatedStatName variable. Its outcome object is read through
 * __typename plus an inline fragment. NetworkError() returns the root list built from
 * outcomeSelections.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.b.ScreenResolution

/**
 * Compiled selection set for the ngpStat_aggregatedStatValue query.
 */
public object NetworkError {
  /**
   * The fragment's condition names NGPStat_StatValueOutcome, while possibleTypes lists three
   * concrete types. The shared fragment.c.AuthFailureError.ParseError() selections therefore apply
   * when __typename is a success, an unknown-definition error or a not-found error.
   */
  private val outcomeSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.JSONException.AuthFailureError().notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPStat_StatValueOutcome",
      possibleTypes = listOf("NGPStat_StatValueSuccess", "NGPStat_UnknownStatDefinitionError",
          "NGPStat_StatValueNotFoundError")
    ).selections(com.netflix.nfgsdk.internal.graphql.data.fragment.c.AuthFailureError.ParseError())
        .build()
  )

  private val aggregatedStatSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ngpStat_aggregatedStatValue",
      type = ScreenResolution.ParseError.JSONException()
    )
        .arguments(
          listOf(CompiledArgument(
            name = "statDefinitionName",
            value = CompiledVariable("aggregatedStatName")
          ))
        )
        .selections(outcomeSelections)
        .build()
  )

  public fun NetworkError(): List<CompiledSelection> = aggregatedStatSelections
}
