/*
 * Encodes the response shape of the ngpProgress_saveSlot mutation as Apollo compiled selections.
 * The result is dispatched on __typename into three fragments: slot conflict, save success and
 * validation error. Both the conflict and the success branch reach a currentSnapshot whose fields
 * come from EventSender.ParseError(), through two separate but identical lists. Inputs are
 * assembled into one nested data argument on the root field, and ParseError() returns that root.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.netflix.nfgsdk.internal.graphql.data.b.Exclusive
import com.netflix.nfgsdk.internal.graphql.data.b.InputKind
import com.netflix.nfgsdk.internal.graphql.data.b.Logger
import com.netflix.nfgsdk.internal.graphql.data.b.addJsonSerializerToJson
import com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent
import com.netflix.nfgsdk.internal.graphql.data.fragment.c.EventSender

/** Selection set of the ngpProgress_saveSlot mutation. */
public object reinitForVppa {
  /**
   * Snapshot body for the conflict branch; it matches snapshotFragmentSelections field for field.
   */
  private val snapshotSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename", 
      type = CompiledNotNullType(canSendEvent.JSONException.AuthFailureError())
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPProgress_Snapshot", 
      possibleTypes = listOf("NGPProgress_Snapshot"), 
    ).selections(EventSender.ParseError())
    .build()
  )

  /**
   * In a conflict, currentSnapshot is not wrapped as non-null, so the error may carry no snapshot.
   */
  private val currentSnapshotSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "currentSnapshot", 
      type = InputKind.JSONException.NoConnectionError()
    ).selections(snapshotSelections)
    .build()
  )

  /**
   * Snapshot body for the success branch, with the same content as snapshotSelections.
   */
  private val snapshotFragmentSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename", 
      type = CompiledNotNullType(canSendEvent.JSONException.AuthFailureError())
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPProgress_Snapshot", 
      possibleTypes = listOf("NGPProgress_Snapshot"), 
    ).selections(EventSender.ParseError())
    .build()
  )

  /**
   * In a success, slotClientId and currentSnapshot are both non-null, unlike the conflict branch
   * above.
   */
  private val slotDataSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "slotClientId", 
      type = CompiledNotNullType(Logger.ParseError.AuthFailureError())
    ).build(),
    CompiledField.Builder(
      name = "currentSnapshot", 
      type = CompiledNotNullType(InputKind.JSONException.NoConnectionError())
    ).selections(snapshotFragmentSelections)
    .build()
  )

  /**
   * slot holds the saved slot's data and is marked non-null.
   */
  private val slotSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "slot", 
      type = CompiledNotNullType(Exclusive.ParseError.NoConnectionError())
    ).selections(slotDataSelections)
    .build()
  )

  /**
   * Validation error body: only a nullable description.
   */
  private val descriptionSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "description", 
      type = canSendEvent.JSONException.AuthFailureError()
    ).build()
  )

  /**
   * __typename decides which one of the three fragments fills the result. For example, a result
   * typed NGPProgress_ValidationError yields only description.
   */
  private val resultSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename", 
      type = CompiledNotNullType(canSendEvent.JSONException.AuthFailureError())
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPProgress_SlotConflictError", 
      possibleTypes = listOf("NGPProgress_SlotConflictError"), 
    ).selections(currentSnapshotSelections)
    .build(),
    CompiledFragment.Builder(
      typeCondition = "NGPProgress_SaveSlotSuccess", 
      possibleTypes = listOf("NGPProgress_SaveSlotSuccess"), 
    ).selections(slotSelections)
    .build(),
    CompiledFragment.Builder(
      typeCondition = "NGPProgress_ValidationError", 
      possibleTypes = listOf("NGPProgress_ValidationError"), 
    ).selections(descriptionSelections)
    .build()
  )

  /**
   * Variable names differ from the input field names. slotClientId reads slotName,
   * currentSnapshotId reads snapShotId and crc32 reads crc. base64Data sits one level down in a
   * nested map, so the data argument contains its own data field.
   */
  public val saveSlotSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ngpProgress_saveSlot", 
      type = addJsonSerializerToJson.NetworkError.ParseError()
    ).arguments(listOf(
      CompiledArgument(
        name = "data", 
        value = mapOf(
          "slotClientId" to CompiledVariable("slotName"),
          "currentSnapshotId" to CompiledVariable("snapShotId"),
          "crc32" to CompiledVariable("crc"),
          "data" to mapOf(
              "base64Data" to CompiledVariable("base64Data")
            )
        )
      )
    ))
    .selections(resultSelections)
    .build()
  )

  /**
   * Returns saveSlotSelections itself.
   */
  fun ParseError(): List<CompiledSelection> = saveSlotSelections
}
