/*
 * Reads a string through add.ParseError and writes rawValue back, so an unknown scope survives
 * reading as UNKNOWN__.
 */
package com.netflix.nfgsdk.internal.graphql.data.b.d

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.b.add

/**
 * Adapter of the TokenScope enum, read and written as its raw string.
 */
object AddAdapter : Adapter<add> {
  /**
   * The !! throws if nextString() returns null; any string but "UNKNOWN__", such as "FULL", maps
   * to UNKNOWN__.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): add =
      add.ParseError(reader.nextString()!!)

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: add) {
    writer.value(value.ParseError())
  }
}
