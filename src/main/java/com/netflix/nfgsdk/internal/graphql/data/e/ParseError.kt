/*
 * Writes the single appData variable of AllocateSyntheticTests as a nested JSON object. Decoding
 * it throws IllegalStateException.
 */
package com.netflix.nfgsdk.internal.graphql.data.e

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.JSONException
import com.netflix.nfgsdk.internal.graphql.data.b.d.OperationAdapter

/**
 * Writes the variables of AllocateSyntheticTests ($appData); it never reads them back.
 */
object ParseError : Adapter<JSONException> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JSONException {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JSONException) {
    writer.name("appData")
    // obj() opens and closes a JSON object around whatever OperationAdapter writes, so appData
    // goes out as {...} under its key.
    OperationAdapter.obj().toJson(writer, customScalarAdapters, value.appData)
  }
}
