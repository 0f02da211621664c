/*
 * Serializes the createAutoLoginToken variables into a JSON object the caller has already opened.
 * Trying to parse the variables back throws an exception.
 */
package com.netflix.nfgsdk.internal.graphql.data.e

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.b.d.AddAdapter

/**
 * Writes the variables of createAutoLoginToken ($tokenScope); it never reads them back.
 */
object CreateAutoLoginTokenMutation_VariablesAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.ParseError> {
  /**
   * Variables are only ever sent, so reading this type from a response fails at once with
   * IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.ParseError {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.ParseError) {
    // The key is written before its value, and AddAdapter decides what JSON form tokenScope takes.
    writer.name("tokenScope")
    AddAdapter.toJson(writer, customScalarAdapters, value.tokenScope)
  }
}
