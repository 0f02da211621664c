/*
 * Converts ServerError to and from a single JSON scalar. OperationAdapter uses it for the
 * appVersionState field.
 */
package com.netflix.nfgsdk.internal.graphql.data.b.d

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.b.ServerError

/**
 * Custom scalar adapter that reads and writes the value as a plain JSON string.
 */
object ServerErrorAdapter : Adapter<ServerError> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ServerError {
    // The !! makes a null token string throw NullPointerException.
    // ServerError.NoConnectionError.AuthFailureError builds the value, and toJson writes
    // JSONException() back.
    val jsonString = reader.nextString()!!
    return ServerError.NoConnectionError.AuthFailureError(jsonString)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ServerError,
  ) {
    writer.value(value.JSONException())
  }
}
