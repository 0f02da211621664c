/*
 * Writes the slotName and snapShotId fields of a canSendEvent value, in that order, as GraphQL
 * operation variables. fromJson throws because the type is input-only.
 */
package com.netflix.nfgsdk.internal.graphql.data.e

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.canSendEvent

/**
 * Writes the variables of NgpProgressDeleteSlot ($slotName, $snapShotId); it never reads them back.
 */
object logPriorityEvent : Adapter<canSendEvent> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): canSendEvent {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: canSendEvent) {
    writer.name("slotName")
    StringAdapter.toJson(writer, customScalarAdapters, value.slotName)
    writer.name("snapShotId")
    // slotName is required, but snapShotId may be null, and it is then sent as an explicit JSON
    // null rather than left out.
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.snapShotId)
  }
}
