/*
 * Describes the allocateSyntheticTests field, which receives the appData variable as its payload
 * argument and yields a list of test and cell pairs. testCellSelections is declared above
 * allocateSelections so it is initialized before being nested. ParseError() returns the root list.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.b.ReverseDelta

/**
 * Compiled selection set for the allocateSyntheticTests query.
 */
public object ParseError {
  private val testCellSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "testId",
      type = com.netflix.nfgsdk.internal.graphql.data.b.reinitForVppa.NoConnectionError.NoConnectionError().notNull()
    ).build(),
    CompiledField.Builder(
      name = "cell",
      type = com.netflix.nfgsdk.internal.graphql.data.b.reinitForVppa.NoConnectionError.NoConnectionError().notNull()
    ).build()
  )

  /**
   * notNull().list() makes a nullable list [T!]; each element present must be non-null and carries
   * a required testId and cell.
   */
  private val allocateSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "allocateSyntheticTests",
      type =
          ReverseDelta.ParseError.NetworkError().notNull().list()
    )
        .arguments(
          listOf(CompiledArgument(
            name = "payload",
            value = CompiledVariable("appData")
          ))
        )
        .selections(testCellSelections)
        .build()
  )

  public fun ParseError(): List<CompiledSelection> = allocateSelections
}
