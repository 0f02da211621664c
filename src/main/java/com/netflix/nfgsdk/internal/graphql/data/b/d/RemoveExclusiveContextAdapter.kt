/*
 * Serializes a removeExclusiveContext input object that carries a user login id, a password and an
 * optional country code. Reading it back always throws IllegalStateException.
 */
package com.netflix.nfgsdk.internal.graphql.data.b.d

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.optional
import com.netflix.nfgsdk.internal.graphql.data.b.removeExclusiveContext

object RemoveExclusiveContextAdapter : Adapter<removeExclusiveContext> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): removeExclusiveContext {
    return readFromJson(reader, customScalarAdapters)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: removeExclusiveContext) {
    writeToJson(writer, customScalarAdapters, value)
  }

  private fun readFromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): removeExclusiveContext {
    throw IllegalStateException("Input type used in output position")
  }

  private fun writeToJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: removeExclusiveContext) {
    // userLoginId and password use StringAdapter, so they are required, always written and must be
    // non-null. The caller must already have opened the JSON object, since only names and values
    // are emitted here.
    writer.name("userLoginId")
    StringAdapter.toJson(writer, customScalarAdapters, value.NoConnectionError())
    writer.name("password")
    StringAdapter.toJson(writer, customScalarAdapters, value.AuthFailureError())
    // countryCode is the only optional field: it is omitted when Absent and written as JSON null
    // when Present(null). It always comes after password.
    if (value.JSONException() is Optional.Present<*>) {
      writer.name("countryCode")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.JSONException() as Optional.Present<String?>)
    }
  }
}
