/*
 * Reads a string into ContextType through ContextType.fromRawValue and writes its rawValue back.
 */
package com.netflix.nfgsdk.internal.graphql.data.b.d

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.b.ContextType

/**
 * Adapter of the NGPProfileSwitchFailureReason enum, read and written as its raw string.
 */
object ContextTypeAdapter : Adapter<ContextType> {
  /**
   * The !! throws if nextString() returns null; how an unlisted string maps is decided by
   * ContextType.fromRawValue.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ContextType =
      ContextType.fromRawValue(reader.nextString()!!)

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ContextType) {
    writer.value(value.rawValue)
  }
}
