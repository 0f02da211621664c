/*
 * Serializes an Esn input object whose only field, androidParams, is written only when its
 * Optional is Present. Deserializing always throws IllegalStateException.
 */
package com.netflix.nfgsdk.internal.graphql.data.b.d

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.optional
import com.netflix.nfgsdk.internal.graphql.data.b.Esn

object EsnAdapter : Adapter<Esn> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Esn {
    return readFromJson(reader, customScalarAdapters)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Esn) {
    writeToJson(writer, customScalarAdapters, value)
  }

  private fun readFromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Esn {
    throw IllegalStateException("Input type used in output position")
  }

  private fun writeToJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Esn) {
    if (value.NetworkError() is Optional.Present<*>) {
      writer.name("androidParams")
      // obj() lets IsDisabledInputAdapter write inside its own JSON object, nullable() lets a
      // Present(null) go out as JSON null, and optional() unwraps the Present. The cast is there
      // so the star-projected Present can be passed in.
      val androidParamsAdapter = IsDisabledInputAdapter.obj().nullable().optional() as Adapter<Optional.Present<*>>
      androidParamsAdapter.toJson(writer, customScalarAdapters, value.NetworkError() as Optional.Present<*>)
    }
  }
}
