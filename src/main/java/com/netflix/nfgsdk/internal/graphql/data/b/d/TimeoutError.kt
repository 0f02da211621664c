/*
 * Reads a string into EngagementState through EngagementState.fromRawValue and writes its rawValue
 * back.
 */
package com.netflix.nfgsdk.internal.graphql.data.b.d

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.b.EngagementState

/**
 * Adapter of the ProfileAvatarDimension enum, read and written as its raw string.
 */
object TimeoutError : Adapter<EngagementState> {
  /**
   * The !! throws if nextString() returns null; unlisted strings are handled by
   * EngagementState.fromRawValue.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EngagementState =
      EngagementState.fromRawValue(reader.nextString()!!)

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EngagementState) {
    // Writes the bare string value, with no field name.
    writer.value(value.rawValue)
  }
}
