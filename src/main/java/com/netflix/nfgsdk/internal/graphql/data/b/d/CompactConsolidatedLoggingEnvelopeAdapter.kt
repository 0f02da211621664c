/*
 * Converts CompactConsolidatedLoggingEnvelope to and from a single JSON scalar. Unlike the
 * input-object adapters beside it, it works in both directions.
 */
package com.netflix.nfgsdk.internal.graphql.data.b.d

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.b.CompactConsolidatedLoggingEnvelope

/**
 * Custom scalar adapter that reads and writes the value as a plain JSON string.
 */
object CompactConsolidatedLoggingEnvelopeAdapter : Adapter<CompactConsolidatedLoggingEnvelope> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CompactConsolidatedLoggingEnvelope {
    // The !! makes a null string from the reader throw NullPointerException instead of building an
    // envelope.
    val jsonString = reader.nextString()!!
    return CompactConsolidatedLoggingEnvelope.ParseError.ParseError(jsonString)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CompactConsolidatedLoggingEnvelope,
  ) {
    // Writes ParseError() as the bare value, with no field name of its own.
    writer.value(value.ParseError())
  }
}
