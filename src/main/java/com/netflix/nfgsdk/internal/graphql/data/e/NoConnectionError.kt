/*
 * Converts an achievements response between Apollo JSON and the data classes under
 * data.NoConnectionError. AuthFailureError reads the required ngpAchievements array and hands each
 * element to NetworkError. NetworkError reads __typename and then re-reads the element through the
 * ResourceLocationType fragment adapter. Writing follows the same order: the array field, then for
 * each element __typename followed by the fragment's fields in the same object.
 */
package com.netflix.nfgsdk.internal.graphql.data.e

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

object NoConnectionError {
  object AuthFailureError : Adapter<com.netflix.nfgsdk.internal.graphql.data.NoConnectionError.NetworkError> {
    private val RESPONSE_NAMES = listOf("ngpAchievements")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.NoConnectionError.NetworkError {
      return NetworkError(reader, customScalarAdapters)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.NoConnectionError.NetworkError
    ) {
      NetworkError(writer, customScalarAdapters, value)
    }

    fun NetworkError(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.NoConnectionError.NetworkError {
      var ngpAchievements: List<com.netflix.nfgsdk.internal.graphql.data.NoConnectionError.AuthFailureError>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // list() reads a JSON array, and an empty array gives an empty list. obj(true) buffers
          // each element so that NetworkError can rewind it after reading __typename.
          0 -> ngpAchievements = NetworkError.obj(true).list().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // ngpAchievements is required, and a response without the key throws a NullPointerException
      // here.
      return com.netflix.nfgsdk.internal.graphql.data.NoConnectionError.NetworkError(
        ngpAchievements!!
      )
    }

    fun NetworkError(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.NoConnectionError.NetworkError
    ) {
      writer.name("ngpAchievements")
      // obj() opens and closes an object for each element, and NetworkError.NetworkError supplies
      // that element's fields.
      NetworkError.obj(true).list().toJson(writer, customScalarAdapters,
          value.ParseError())
    }
  }

  /**
   * Element adapter: __typename is mandatory, and the ResourceLocationType fragment is always
   * read, with no type check.
   */
  object NetworkError : Adapter<com.netflix.nfgsdk.internal.graphql.data.NoConnectionError.AuthFailureError> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.NoConnectionError.AuthFailureError {
      return NoConnectionError(reader, customScalarAdapters)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.NoConnectionError.AuthFailureError
    ) {
      NetworkError(writer, customScalarAdapters, value)
    }

    fun NoConnectionError(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.NoConnectionError.AuthFailureError {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An element without __typename stops the whole parse with IllegalStateException.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }

      // Read the same object again for the fragment
      reader.rewind()
      // After the rewind, the fragment adapter starts at the element's first field, so it reads
      // its fields whatever order they arrived in.
      val fragment = com.netflix.nfgsdk.internal.graphql.data.fragment.ResourceLocationType.ResourceLocationTypeAdapter.fromJson(reader, customScalarAdapters)
      return com.netflix.nfgsdk.internal.graphql.data.NoConnectionError.AuthFailureError(
        __typename,
        fragment
      )
    }

    fun NetworkError(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.NoConnectionError.AuthFailureError
    ) {
      // __typename comes first, and the fragment's fields follow inside the same element object.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.ParseError())

      com.netflix.nfgsdk.internal.graphql.data.fragment.ResourceLocationType.ResourceLocationTypeAdapter.toJson(writer, customScalarAdapters, value.AuthFailureError())
    }
  }
}
