package com.netflix.nfgsdk.internal.graphql.data.b.d

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.b.isDisabled

/**
 * Serializes input variables only; nothing of this type is ever read back from a response.
 */
object IsDisabledInputAdapter : Adapter<isDisabled> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): isDisabled {
    // Reaching this means the input type was wired in where a response is parsed.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: isDisabled,
  ) {
    // Absent fields are left out, so the server treats them as unset; Present(null) still writes
    // the key with an explicit JSON null. The same rule holds for every field below.
    if (value.JSONException() is Optional.Present) {
      writer.name("memoryInMB")
      Adapters._optional(Adapters.NullableIntAdapter).toJson(writer, customScalarAdapters, value.JSONException())
    }
    if (value.ParseError() is Optional.Present) {
      writer.name("manufacturer")
      Adapters._optional(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters, value.ParseError())
    }
    if (value.NetworkError() is Optional.Present) {
      writer.name("modelName")
      Adapters._optional(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters, value.NetworkError())
    }
    if (value.NoConnectionError() is Optional.Present) {
      writer.name("osApi")
      Adapters._optional(Adapters.NullableIntAdapter).toJson(writer, customScalarAdapters, value.NoConnectionError())
    }
    if (value.AuthFailureError() is Optional.Present) {
      writer.name("chipset")
      Adapters._optional(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters, value.AuthFailureError())
    }
    if (value.Request() is Optional.Present) {
      writer.name("chipsetHardware")
      Adapters._optional(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters, value.Request())
    }
    if (value.valueOf() is Optional.Present) {
      writer.name("formFactor")
      Adapters._optional(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters, value.valueOf())
    }
    if (value.RequestResourceLocationType() is Optional.Present) {
      writer.name("nrdpDeviceModel")
      Adapters._optional(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters, value.RequestResourceLocationType())
    }
  }
}
