/*
 * Defines an Apollo GraphQL mutation that deletes the progress slot named by slotName, optionally
 * sending the snapshot id the caller believes is current. Apollo calls serializeVariables to write
 * the two variables and sends the text from document() or the fixed id(). It then uses adapter()
 * to parse the reply into AuthFailureError. That wrapper holds one nullable JSONException, whose
 * __typename picks one of three results: a slot conflict (Request, carrying the server's current
 * snapshot), a success (NoConnectionError) or a validation error (values). Two instances are
 * equal, and hash alike, when both variables match.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

data class canSendEvent(val slotName: String, val snapShotId: String?) :
  Mutation<canSendEvent.AuthFailureError> {
  /**
   * Fixed identifier that Apollo can send instead of the full operation text, so it has to stay in
   * step with the text returned by document().
   */
  override fun id(): String {
    return "e666ba0b541f5d98a953fa380c1cdc3f786a6be786773c426ed3d3e48f54a284"
  }

  override fun name(): String {
    return "NgpProgressDeleteSlot"
  }

  /**
   * Each inline fragment in this text fills the matching nullable On… field of
   * JSONException; only the branch whose type equals __typename is set.
   */
  override fun document(): String {
    // $snapShotId is declared as a nullable ID, matching the nullable snapShotId property, while
    // $slotName is required.
    return "mutation NgpProgressDeleteSlot(\$slotName: ID!, \$snapShotId: ID) { ngpProgress_deleteSlot(data: { slotClientId: \$slotName currentSnapshotId: \$snapShotId } ) { __typename ... on NGPProgress_SlotConflictError { currentSnapshot { __typename ...snapshot } } ... on NGPProgress_DeleteSlotSuccess { slotClientId lastSnapshotId } ... on NGPProgress_ValidationError { description } } }  fragment snapshot on NGPProgress_Snapshot { id createTimestamp directDownload { base64Data } }"
  }

  /**
   * Parser that builds AuthFailureError from the response's data object; obj() wraps it as an
   * object adapter.
   */
  override fun adapter(): Adapter<AuthFailureError> {
    return com.netflix.nfgsdk.internal.graphql.data.e.getSession.AuthFailureError.obj()
  }

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    com.netflix.nfgsdk.internal.graphql.data.e.logPriorityEvent.toJson(writer, customScalarAdapters, this)
  }

  /**
   * Describes the root "data" field and its selections, which Apollo uses when reading or writing
   * this result in its normalized cache.
   */
  override fun rootField(): CompiledField {
    return CompiledField.Builder(name = "data",
                                 type = com.netflix.nfgsdk.internal.graphql.data.b.getSession.ParseError.NoConnectionError())
      .selections(com.netflix.nfgsdk.internal.graphql.data.a.ExtLogger.NetworkError()).build()
  }

  override fun toString(): String {
    return "NgpProgressDeleteSlotMutation(slotName=$slotName, snapShotId=$snapShotId)"
  }

  override fun hashCode(): Int {
    var result = slotName.hashCode()
    // A null snapShotId adds 0, so the hash becomes 31 * slotName.hashCode().
    result = 31 * result + (snapShotId?.hashCode() ?: 0)
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // Exact class comparison, so only another canSendEvent can ever be equal.
    if (other == null || this::class != other::class) return false

    other as canSendEvent

    if (slotName != other.slotName) return false
    if (snapShotId != other.snapShotId) return false

    return true
  }

  companion object

  data class AuthFailureError(val ngpProgress_deleteSlot: JSONException?) : Mutation.Data {
    fun NoConnectionError() = ngpProgress_deleteSlot
  }

  data class NetworkError(val __typename: String,
                             val snapshot: com.netflix.nfgsdk.internal.graphql.data.fragment.init) {
    fun NetworkError() = __typename
    fun NoConnectionError() = snapshot
  }

  data class Request(val currentSnapshot: NetworkError?) {
    fun NetworkError() = currentSnapshot
  }

  /**
   * Both ids are non-null on success, unlike the nullable description in values.
   */
  data class NoConnectionError(val slotClientId: String, val lastSnapshotId: String) {
    fun NoConnectionError() = slotClientId
    fun ParseError() = lastSnapshotId
  }

  data class values(val description: String?) {
    fun JSONException() = description
  }

  data class JSONException(val __typename: String,
                                    val onNGPProgress_SlotConflictError: Request?,
                                    val onNGPProgress_DeleteSlotSuccess: NoConnectionError?,
                                    val onNGPProgress_ValidationError: values?) {
    fun ParseError() = __typename
    fun NetworkError() = onNGPProgress_SlotConflictError
    fun NoConnectionError() = onNGPProgress_DeleteSlotSuccess
    fun JSONException() = onNGPProgress_ValidationError
  }
}
