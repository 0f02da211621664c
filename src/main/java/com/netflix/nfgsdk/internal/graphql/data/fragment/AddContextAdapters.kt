/*
 * Converts an addContext value and its two nested levels, AuthFailureError and NetworkError, to
 * and from Apollo JSON. Reading descends from AddContextAdapter through AuthFailureErrorAdapter to
 * NetworkErrorAdapter using obj().nullable() wrappers, which open and close each nested object and
 * accept JSON null in its place. The read and write functions are public so that another adapter
 * can splice these fields into an object it has already opened.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

class AddContextAdapters {

  object AddContextAdapter : Adapter<addContext> {
    /**
     * Each name's position in this list is the index that selectName returns, so reordering the
     * list without reordering the when branches would store values in the wrong vars.
     */
    private val FIELD_NAMES = listOf(
      "id",
      "publicIdentity",
    )

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): addContext = readAddContext(reader, adapters)

    override fun toJson(
        writer: JsonWriter,
        adapters: CustomScalarAdapters,
        value: addContext
    ) {
      writeAddContext(writer, adapters, value)
    }

    fun readAddContext(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        addContext {
      var id: String? = null
      var publicIdentity: addContext.AuthFailureError? = null

      // Fields may arrive in any order, and a repeated key overwrites the earlier value. The loop
      // ends on the first selectName result that is neither 0 nor 1.
      loop@ while (true) {
        when (reader.selectName(FIELD_NAMES)) {
          0 ->
            id = StringAdapter.fromJson(
                reader,
                customScalarAdapters
            )
          1 ->
            publicIdentity =
                AuthFailureErrorAdapter.obj().nullable().fromJson(
                    reader,
                    customScalarAdapters
                )
          else -> break@loop
        }
      }

      // If "id" never appeared, id!! throws a NullPointerException. A missing publicIdentity stays
      // null, so {"id":"a"} yields addContext("a", null).
      return addContext(
          id!!,
          publicIdentity
      )
    }

    /**
     * Writes only name/value pairs with no begin/end object calls, so the caller must already have
     * opened the enclosing object, as obj() and PlayerAdapter.writePlayer do.
     */
    fun writeAddContext(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: addContext
    ) {
      writer.name("id")
      StringAdapter.toJson(
          writer,
          customScalarAdapters,
          value.JSONException()
      )
      writer.name("publicIdentity")
      // A null from value.NetworkError() is written as JSON null. Otherwise obj() wraps the nested
      // fields in their own braces.
      AuthFailureErrorAdapter.obj().nullable().toJson(
          writer,
          customScalarAdapters,
          value.NetworkError()
      )
    }
  }

  object AuthFailureErrorAdapter : Adapter<addContext.AuthFailureError> {
    private val FIELD_NAMES = listOf(
      "__typename",
      "handle",
    )

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): addContext.AuthFailureError = readAuthFailureError(reader, adapters)

    override fun toJson(
        writer: JsonWriter,
        adapters: CustomScalarAdapters,
        value: addContext.AuthFailureError
    ) {
      writeAuthFailureError(writer, adapters, value)
    }

    fun readAuthFailureError(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        addContext.AuthFailureError {
      var __typename: String? = null
      var handle: addContext.NetworkError? = null

      loop@ while (true) {
        when (reader.selectName(FIELD_NAMES)) {
          0 ->
            __typename = StringAdapter.fromJson(
                reader,
                customScalarAdapters
            )
          1 ->
            handle =
                NetworkErrorAdapter.obj().nullable().fromJson(
                    reader,
                    customScalarAdapters
                )
          else -> break@loop
        }
      }

      // __typename!! throws if that key was absent, while handle may be null.
      return addContext.AuthFailureError(
          __typename!!,
          handle
      )
    }

    fun writeAuthFailureError(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: addContext.AuthFailureError
    ) {
      writer.name("__typename")
      StringAdapter.toJson(
          writer,
          customScalarAdapters,
          value.JSONException()
      )
      writer.name("handle")
      NetworkErrorAdapter.obj().nullable().toJson(
          writer,
          customScalarAdapters,
          value.NetworkError()
      )
    }
  }

  /**
   * The innermost level holds a single "fullHandle", which NullableStringAdapter allows to be a
   * string or JSON null.
   */
  object NetworkErrorAdapter : Adapter<addContext.NetworkError> {
    private val FIELD_NAMES = listOf(
      "fullHandle",
    )

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): addContext.NetworkError = readNetworkError(reader, adapters)

    override fun toJson(
        writer: JsonWriter,
        adapters: CustomScalarAdapters,
        value: addContext.NetworkError
    ) {
      writeNetworkError(writer, adapters, value)
    }

    fun readNetworkError(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        addContext.NetworkError {
      var fullHandle: String? = null

      loop@ while (true) {
        when (reader.selectName(FIELD_NAMES)) {
          0 ->
            fullHandle = NullableStringAdapter.fromJson(
                reader,
                customScalarAdapters
            )
          else -> break@loop
        }
      }

      return addContext.NetworkError(
          fullHandle
      )
    }

    fun writeNetworkError(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: addContext.NetworkError
    ) {
      // The name is always written, so a null value comes out as "fullHandle": null rather than as
      // an omitted key.
      writer.name("fullHandle")
      NullableStringAdapter.toJson(
          writer,
          customScalarAdapters,
          value.AuthFailureError()
      )
    }
  }
}
