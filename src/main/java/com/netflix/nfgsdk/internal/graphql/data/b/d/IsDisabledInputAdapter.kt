/*
 * Writes an input object into GraphQL JSON variables. Fields with a Present Optional are written,
 * in a fixed key order: memoryInMB, manufacturer, modelName, osApi, chipset, chipsetHardware,
 * formFactor, nrdpDeviceModel. Absent fields are left out entirely. Each field pairs one accessor
 * on the value with one JSON key and a nullable Int or String adapter wrapped by optional().
 * toJson emits only names and values, so the caller must open and close the enclosing JSON object.
 */
package com.netflix.nfgsdk.internal.graphql.data.b.d

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.optional
import com.netflix.nfgsdk.internal.graphql.data.b.isDisabled

object IsDisabledInputAdapter : Adapter<isDisabled> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): isDisabled {
    // Reading always fails, so this adapter can only serialize values and never parse responses.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: isDisabled,
  ) {
    // An Absent value skips both the key and the value. Present(null) still writes the key
    // followed by a JSON null, so {memoryInMB: Present(null)} yields "memoryInMB": null while
    // Absent yields nothing.
    if (value.JSONException() is Optional.Present<*>) {
      writer.name("memoryInMB")
      // optional() unwraps the Present and passes its content to NullableIntAdapter. The cast only
      // fixes the generic type that the is-check above cannot see.
      NullableIntAdapter.optional().toJson(writer, customScalarAdapters, value.JSONException() as Optional.Present<Int?>)
    }
    if (value.ParseError() is Optional.Present<*>) {
      writer.name("manufacturer")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.ParseError() as Optional.Present<String?>)
    }
    if (value.NetworkError() is Optional.Present<*>) {
      writer.name("modelName")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.NetworkError() as Optional.Present<String?>)
    }
    if (value.NoConnectionError() is Optional.Present<*>) {
      writer.name("osApi")
      NullableIntAdapter.optional().toJson(writer, customScalarAdapters, value.NoConnectionError() as Optional.Present<Int?>)
    }
    if (value.AuthFailureError() is Optional.Present<*>) {
      writer.name("chipset")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.AuthFailureError() as Optional.Present<String?>)
    }
    if (value.Request() is Optional.Present<*>) {
      writer.name("chipsetHardware")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.Request() as Optional.Present<String?>)
    }
    if (value.valueOf() is Optional.Present<*>) {
      writer.name("formFactor")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.valueOf() as Optional.Present<String?>)
    }
    if (value.RequestResourceLocationType() is Optional.Present<*>) {
      writer.name("nrdpDeviceModel")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.RequestResourceLocationType() as Optional.Present<String?>)
    }
  }
}
