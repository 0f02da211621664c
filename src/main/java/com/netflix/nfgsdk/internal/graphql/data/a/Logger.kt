/*
 * Describes the ngpProgress_slots query as nested Apollo compiled selections: each slot yields its
 * slotClientId and a required currentSnapshot object, of which only id is read. idSelections is
 * nested in snapshotSelections, which is nested in slotsSelections, and this order of declaration
 * is needed for initialization. AuthFailureError() returns the root list.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.b.Exclusive
import com.netflix.nfgsdk.internal.graphql.data.b.InputKind

/**
 * Compiled selection set for the ngpProgress_slots query.
 */
public object Logger {
  private val idSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = com.netflix.nfgsdk.internal.graphql.data.b.Logger.ParseError.AuthFailureError().notNull()
    ).build()
  )

  private val snapshotSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "slotClientId",
      type = com.netflix.nfgsdk.internal.graphql.data.b.Logger.ParseError.AuthFailureError().notNull()
    ).build(),
    CompiledField.Builder(
      name = "currentSnapshot",
      type = InputKind.JSONException.NoConnectionError().notNull()
    ).selections(idSelections)
        .build()
  )

  /**
   * [T!]! here: the list and each slot in it are required, so the field can be empty but never
   * null.
   */
  private val slotsSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ngpProgress_slots",
      type =
          Exclusive.ParseError.NoConnectionError().notNull().list().notNull()
    )
        .selections(snapshotSelections)
        .build()
  )

  public fun AuthFailureError(): List<CompiledSelection> = slotsSelections
}
