/*
 * Serializes a TestAllocations input object as three required fields: statDefinitionName,
 * statValue and idempotentKey. All three are always written, in that order. fromJson always throws
 * IllegalStateException.
 */
package com.netflix.nfgsdk.internal.graphql.data.b.d

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.b.TestAllocations

object TestAllocationsAdapter : Adapter<TestAllocations> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TestAllocations {
    return readFromJson(reader, customScalarAdapters)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TestAllocations) {
    writeToJson(writer, customScalarAdapters, value)
  }

  private fun readFromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TestAllocations {
    throw IllegalStateException("Input type used in output position")
  }

  private fun writeToJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TestAllocations) {
    // Only names and values are written, so the JSON object must already be open on the writer.
    // Both string fields must be non-null for StringAdapter.
    writer.name("statDefinitionName")
    StringAdapter.toJson(writer, customScalarAdapters, value.ParseError())
    writer.name("statValue")
    // AnyAdapter writes statValue from whatever JSONException() holds, such as a number, string,
    // list or map, and picks the JSON form from its runtime type.
    AnyAdapter.toJson(writer, customScalarAdapters, value.JSONException())
    writer.name("idempotentKey")
    StringAdapter.toJson(writer, customScalarAdapters, value.AuthFailureError())
  }
}
