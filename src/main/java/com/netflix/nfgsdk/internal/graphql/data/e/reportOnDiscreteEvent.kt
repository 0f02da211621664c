/*
 * Turns an eventAdded query's variables into JSON for the request body. toJson emits the single
 * key slotName with its string value into an object the caller has already opened. fromJson exists
 * only to satisfy Adapter and throws IllegalStateException on any call.
 */
package com.netflix.nfgsdk.internal.graphql.data.e

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Writes the variables of NgpProgressReadSlot ($slotName); it never reads them back.
 */
object reportOnDiscreteEvent : Adapter<com.netflix.nfgsdk.internal.graphql.data.eventAdded> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.eventAdded {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.eventAdded) {
    writer.name("slotName")
    StringAdapter.toJson(writer, customScalarAdapters, value.slotName)
  }
}
