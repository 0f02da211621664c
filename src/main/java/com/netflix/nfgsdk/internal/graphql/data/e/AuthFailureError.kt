/*
 * Reads and writes a response object whose only field, createAutoLoginToken, is a non-null string,
 * converting it to and from ParseError.NoConnectionError.
 */
package com.netflix.nfgsdk.internal.graphql.data.e

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.ParseError

class AuthFailureError {
  public object NoConnectionErrorAdapter : Adapter<ParseError.NoConnectionError> {
    private val names: List<String> = listOf("createAutoLoginToken")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ParseError.NoConnectionError {
      var createAutoLoginToken: String? = null
      while(true) {
        // Index 0 means the createAutoLoginToken key was matched. Any other result from selectName
        // ends the loop.
        when (reader.selectName(names)) {
          0 -> createAutoLoginToken =
              StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The token is required: if the key never appeared, the !! throws a NullPointerException
      // instead of building an object.
      return ParseError.NoConnectionError(createAutoLoginToken!!)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ParseError.NoConnectionError,
    ) {
      writer.name("createAutoLoginToken")
      // The accessor NoConnectionError() supplies the value written under createAutoLoginToken.
      // Only the name and value are emitted, so the caller handles the object braces.
      StringAdapter.toJson(writer, customScalarAdapters, value.NoConnectionError())

    }
  }
}
