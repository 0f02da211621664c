package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.b.GameTextLocale
import com.netflix.nfgsdk.internal.graphql.data.e.reportOnDiscreteEvent

data class ReadSlotQuery(val slotName: String) : Query<ReadSlotQuery.Data> {
  override fun id(): String {
    return "ebd40a03fa717905589e0e8c51f3082fbe067ea0660dfc2a25a3a2d339eaa53d"
  }

  override fun name(): String {
    return "NgpProgressReadSlot"
  }

  /**
   * Keep the snapshot fragment's fields in step with the mutation document, since both decode into
   * the same fragment type.
   */
  override fun document(): String {
    return "query NgpProgressReadSlot(\$slotName: ID!) { ngpProgress_slot(slotClientId: \$slotName) { __typename ... on NGPProgress_Slot { slotClientId currentSnapshot { __typename ...snapshot } } ... on NGPProgress_ValidationError { description } } }  fragment snapshot on NGPProgress_Snapshot { id createTimestamp directDownload { base64Data } }"
  }

  override fun adapter(): Adapter<Data> {
    return com.netflix.nfgsdk.internal.graphql.data.e.handleExclusiveSession.NoConnectionError.obj()
  }

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    reportOnDiscreteEvent.NetworkError(writer, customScalarAdapters, this)
  }

  override fun rootField(): CompiledField {
    return CompiledField.Builder(name = "data",
                                 type = GameTextLocale.NoConnectionError.JSONException())
      .selections(com.netflix.nfgsdk.internal.graphql.data.a.canSendEvent.NetworkError()).build()
  }

  /**
   * Uses the operation name, not the class name, so logs match what the server sees.
   */
  override fun toString(): String {
    return "NgpProgressReadSlotQuery(slotName=$slotName)"
  }

  override fun hashCode(): Int {
    return slotName.hashCode()
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false

    other as ReadSlotQuery

    if (slotName != other.slotName) return false

    return true
  }

  companion object

  /**
   * ngpProgress_slot is nullable, so callers must handle a missing slot as well as the two typed
   * branches.
   */
  data class Data(val ngpProgress_slot: NgpProgress_slot?) : Query.Data

  data class CurrentSnapshot(val __typename: String,
                             val snapshot: com.netflix.nfgsdk.internal.graphql.data.fragment.init)

  /**
   * Unlike the delete conflict branch, a found slot always carries a non-null currentSnapshot.
   */
  data class OnNGPProgress_Slot(val slotClientId: String, val currentSnapshot: CurrentSnapshot)

  data class OnNGPProgress_ValidationError(val description: String?)

  /**
   * At most one of the On… fields is non-null; an unlisted __typename leaves both null.
   */
  data class NgpProgress_slot(val __typename: String,
                              val onNGPProgress_Slot: OnNGPProgress_Slot?,
                              val onNGPProgress_ValidationError: OnNGPProgress_ValidationError?)
}
