/*
 * Serializes cancelSession, the mark-as-read input, as two string fields, with fromJson and toJson
 * only forwarding to private helpers. Writing emits achievementName and then idempotentKey, while
 * reading always throws.
 */
package com.netflix.nfgsdk.internal.graphql.data.b.d

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.b.cancelSession

object CancelSessionAdapter : Adapter<cancelSession> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cancelSession {
    return readFromJson(reader, customScalarAdapters)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: cancelSession) {
    writeToJson(writer, customScalarAdapters, value)
  }

  private fun readFromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cancelSession {
    // Reading is not supported: every call throws IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Writes names and values only, with no beginObject or endObject, so the caller must already
   * have opened the enclosing object.
   */
  private fun writeToJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: cancelSession) {
    writer.name("achievementName")
    StringAdapter.toJson(writer, customScalarAdapters, value.AuthFailureError())
    writer.name("idempotentKey")
    StringAdapter.toJson(writer, customScalarAdapters, value.ParseError())
  }
}
