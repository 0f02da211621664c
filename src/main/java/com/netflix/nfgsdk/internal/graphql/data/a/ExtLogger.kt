/*
 * Describes the ngpProgress_deleteSlot mutation's result as an Apollo compiled selection tree. The
 * root field takes one input argument built from two operation variables. Its result's __typename
 * picks one of three inline fragments: a slot conflict carrying the current snapshot, a success
 * carrying slot and snapshot ids, or a validation error with a description. Inner lists are
 * declared before the lists that embed them, since object properties initialize top to bottom.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.b.AppView
import com.netflix.nfgsdk.internal.graphql.data.b.InputKind

/**
 * Compiled selection set for the ngpProgress_deleteSlot mutation.
 */
public object ExtLogger {
  /**
   * Used under the conflict case; the snapshot's own fields come from
   * fragment.c.EventSender.ParseError() and apply only when __typename is NGPProgress_Snapshot.
   */
  private val snapshotSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.JSONException.AuthFailureError().notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPProgress_Snapshot",
      possibleTypes = listOf("NGPProgress_Snapshot")
    ).selections(com.netflix.nfgsdk.internal.graphql.data.fragment.c.EventSender.ParseError())
        .build()
  )

  private val currentSnapshotSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "currentSnapshot",
      type = InputKind.JSONException.NoConnectionError()
    ).selections(snapshotSelections)
        .build()
  )

  /**
   * Both ids are notNull(), so a success result must carry slotClientId and lastSnapshotId.
   */
  private val slotIdSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "slotClientId",
      type = com.netflix.nfgsdk.internal.graphql.data.b.Logger.ParseError.AuthFailureError().notNull()
    ).build(),
    CompiledField.Builder(
      name = "lastSnapshotId",
      type = com.netflix.nfgsdk.internal.graphql.data.b.Logger.ParseError.AuthFailureError().notNull()
    ).build()
  )

  private val descriptionSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "description",
      type = com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.JSONException.AuthFailureError()
    ).build()
  )

  /**
   * __typename is selected so the runtime can tell which of the three fragments below applies; a
   * result of any other type gets only __typename.
   */
  private val progressSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.JSONException.AuthFailureError().notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPProgress_SlotConflictError",
      possibleTypes = listOf("NGPProgress_SlotConflictError")
    ).selections(currentSnapshotSelections)
        .build(),
    CompiledFragment.Builder(
      typeCondition = "NGPProgress_DeleteSlotSuccess",
      possibleTypes = listOf("NGPProgress_DeleteSlotSuccess")
    ).selections(slotIdSelections)
        .build(),
    CompiledFragment.Builder(
      typeCondition = "NGPProgress_ValidationError",
      possibleTypes = listOf("NGPProgress_ValidationError")
    ).selections(descriptionSelections)
        .build()
  )

  /**
   * The data argument is an input object whose slotClientId comes from the $slotName variable and
   * currentSnapshotId from $snapShotId. The names on the two sides differ and must stay as written
   * to match the operation's variables.
   */
  private val rootSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ngpProgress_deleteSlot",
      type = AppView.NetworkError.JSONException()
    )
        .arguments(
          listOf(CompiledArgument(
            name = "data",
            value = mapOf("slotClientId" to CompiledVariable("slotName"),
                "currentSnapshotId" to CompiledVariable("snapShotId"))
          ))
        )
        .selections(progressSelections)
        .build()
  )

  public fun NetworkError(): List<CompiledSelection> = rootSelections
}
