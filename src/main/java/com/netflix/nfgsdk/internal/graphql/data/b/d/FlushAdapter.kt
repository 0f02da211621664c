/*
 * Serializes a flush input object as two required string fields, achievementName and
 * idempotentKey, always both and in that order. fromJson always throws IllegalStateException, so
 * the adapter is for output only.
 */
package com.netflix.nfgsdk.internal.graphql.data.b.d

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.b.flush

object FlushAdapter : Adapter<flush> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): flush {
    return readFromJson(reader, customScalarAdapters)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: flush) {
    writeToJson(writer, customScalarAdapters, value)
  }

  private fun readFromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): flush {
    throw IllegalStateException("Input type used in output position")
  }

  private fun writeToJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: flush) {
    // StringAdapter takes non-null strings, so both accessors must return a value. Unlike Optional
    // fields, these names are always written, and the caller must already have the JSON object
    // open.
    writer.name("achievementName")
    StringAdapter.toJson(writer, customScalarAdapters, value.AuthFailureError())
    writer.name("idempotentKey")
    StringAdapter.toJson(writer, customScalarAdapters, value.ParseError())
  }
}
