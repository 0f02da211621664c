package com.netflix.nfgsdk.internal.graphql.data.e

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object `Logger$State` {
  /**
   * Adapter for an object that always carries a fragment. Unlike the type-conditional adapters,
   * the fragment here is read for every __typename.
   */
  object NoConnectionError : Adapter<com.netflix.nfgsdk.internal.graphql.data.removeIfExclusiveContext.AuthFailureError> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.removeIfExclusiveContext.AuthFailureError {
      return JSONException(reader, customScalarAdapters)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.removeIfExclusiveContext.AuthFailureError
    ) {
      JSONException(writer, customScalarAdapters, value)
    }

    fun JSONException(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.removeIfExclusiveContext.AuthFailureError {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // __typename is stored alongside the fragment, so an object without it is rejected.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }

      // Read the same object again for the fragment
      reader.rewind()
      // Nothing here checks the type before the fragment is read. The rewind above lets the
      // fragment adapter start from the object's first field.
      val fragment = com.netflix.nfgsdk.internal.graphql.data.fragment.AuthFailureError.NoConnectionError.NetworkError(
          reader, customScalarAdapters)
      return com.netflix.nfgsdk.internal.graphql.data.removeIfExclusiveContext.AuthFailureError(
        __typename,
        fragment
      )
    }

    fun JSONException(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.removeIfExclusiveContext.AuthFailureError
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.JSONException())

      // Fragment fields are written into the same object as __typename, with no nested key,
      // matching how they are read.
      com.netflix.nfgsdk.internal.graphql.data.fragment.AuthFailureError.NoConnectionError.ParseError(
          writer, customScalarAdapters, value.NoConnectionError())
    }
  }

  /**
   * Adapter for the object holding "account". If that field is missing, account stays null.
   */
  object JSONException : Adapter<com.netflix.nfgsdk.internal.graphql.data.removeIfExclusiveContext.NoConnectionError> {
    private val RESPONSE_NAMES = listOf("account")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.removeIfExclusiveContext.NoConnectionError {
      return JSONException(reader, customScalarAdapters)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.removeIfExclusiveContext.NoConnectionError
    ) {
      ParseError(writer, customScalarAdapters, value)
    }

    fun JSONException(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.removeIfExclusiveContext.NoConnectionError {
      var account: com.netflix.nfgsdk.internal.graphql.data.removeIfExclusiveContext.AuthFailureError? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // account is buffered because its adapter calls rewind() to read the fragment from the
          // same object.
          0 -> account = NoConnectionError.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return com.netflix.nfgsdk.internal.graphql.data.removeIfExclusiveContext.NoConnectionError(
        account
      )
    }

    fun ParseError(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.removeIfExclusiveContext.NoConnectionError
    ) {
      writer.name("account")
      // A null account is written as JSON null instead of being omitted.
      NoConnectionError.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.JSONException())
    }
  }
}
