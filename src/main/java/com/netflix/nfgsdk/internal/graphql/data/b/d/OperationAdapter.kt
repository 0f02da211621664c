/*
 * Serializes an Operation input object that carries app and OS version data, writing each of its
 * four fields only when the matching Optional is Present. Absent fields are omitted, and
 * Present(null) is written as JSON null. fromJson always throws IllegalStateException.
 */
package com.netflix.nfgsdk.internal.graphql.data.b.d

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.optional
import com.netflix.nfgsdk.internal.graphql.data.b.Operation
import com.netflix.nfgsdk.internal.graphql.data.b.ServerError

object OperationAdapter : Adapter<Operation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Operation {
    return readFromJson(reader, customScalarAdapters)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Operation) {
    writeToJson(writer, customScalarAdapters, value)
  }

  private fun readFromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Operation {
    throw IllegalStateException("Input type used in output position")
  }

  private fun writeToJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Operation) {
    // Only names and values are written, so the caller must open the surrounding JSON object.
    // Fields appear in the order appVersion, appVersionState, osVersion, sdkVersion.
    if (value.AuthFailureError() is Optional.Present<*>) {
      writer.name("appVersion")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.AuthFailureError() as Optional.Present<String?>)
    }
    if (value.ParseError() is Optional.Present<*>) {
      writer.name("appVersionState")
      // appVersionState goes through ServerErrorAdapter, which writes a ServerError as one scalar
      // taken from its JSONException() accessor. nullable() lets a Present(null) pass through as
      // JSON null.
      ServerErrorAdapter.nullable().optional().toJson(writer, customScalarAdapters, value.ParseError() as Optional.Present<ServerError?>)
    }
    if (value.NoConnectionError() is Optional.Present<*>) {
      writer.name("osVersion")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.NoConnectionError() as Optional.Present<String?>)
    }
    if (value.JSONException() is Optional.Present<*>) {
      writer.name("sdkVersion")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.JSONException() as Optional.Present<String?>)
    }
  }
}
