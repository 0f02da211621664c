/*
 * Reads a string into start through start.fromRawValue and writes its rawValue back.
 */
package com.netflix.nfgsdk.internal.graphql.data.b.d

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.b.start

/**
 * Adapter of the LoginFailureCause enum, read and written as its raw string.
 */
object StartAdapter : Adapter<start> {
  /**
   * The !! throws if nextString() returns null; what an unlisted string maps to is decided by
   * start.fromRawValue.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): start =
      start.fromRawValue(reader.nextString()!!)

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: start) {
    writer.value(value.rawValue)
  }
}
