/*
 * Converts resetSequence to and from a single JSON scalar, in both directions.
 */
package com.netflix.nfgsdk.internal.graphql.data.b.d

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.b.resetSequence

/**
 * Custom scalar adapter that reads and writes the value as a plain JSON string.
 */
object ResetSequenceAdapter : Adapter<resetSequence> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      resetSequence {
    // nextString() reads the current token as a string, and the !! turns a null result into a
    // NullPointerException. resetSequence.NetworkError.ParseError then builds the value, and
    // toJson writes NoConnectionError() back.
    val jsonString = reader.nextString()!!
    return resetSequence.NetworkError.ParseError(jsonString)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: resetSequence,
  ) {
    writer.value(value.NoConnectionError())
  }
}
