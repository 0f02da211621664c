/*
 * Converts a leaderboard response and an account response between Apollo JSON readers and writers
 * and the generated data classes in the valueOf and removeIfExclusiveContext packages. Parsing
 * goes top-down. AuthFailureError reads ngpLeaderboard through ParseError, which reads __typename
 * and, for an NGPLeaderboard, hands the same object to NoConnectionError for name and
 * playerCentricEntries. Those entries go through JSONException, which delegates to the
 * VolleyError.LeaderboardEntries fragment adapter, while the State adapters do the same for an
 * account field read by AccountFieldsAdapter. Writing mirrors each step in the same field order,
 * and nested objects are wrapped with obj(true) so the inner adapters can rewind them.
 */
package com.netflix.nfgsdk.internal.graphql.data.e

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes

object Logger {
  /**
   * Root adapter for the leaderboard data. ngpLeaderboard is optional, so both a missing key and a
   * JSON null produce a ParseError holding null.
   */
  object AuthFailureError : Adapter<com.netflix.nfgsdk.internal.graphql.data.valueOf.ParseError> {
    private val RESPONSE_NAMES = listOf("ngpLeaderboard")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.valueOf.ParseError {
      return JSONException(reader, customScalarAdapters)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.valueOf.ParseError
    ) {
      NetworkError(writer, customScalarAdapters, value)
    }

    fun JSONException(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.valueOf.ParseError {
      var ngpLeaderboard: com.netflix.nfgsdk.internal.graphql.data.valueOf.NetworkError? = null

      // selectName gives the index of a listed name, so index 0 is ngpLeaderboard, and any other
      // result ends the loop. If the key appears twice, the later value overwrites the earlier
      // one.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the nested object so that ParseError can rewind it after finding
          // __typename, and nullable() turns a JSON null into a null field.
          0 -> ngpLeaderboard = ParseError.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return com.netflix.nfgsdk.internal.graphql.data.valueOf.ParseError(ngpLeaderboard)
    }

    fun NetworkError(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.valueOf.ParseError
    ) {
      // Only the field name and value are written here; opening and closing the surrounding object
      // happens outside, the same way obj() does it for the nested value below.
      writer.name("ngpLeaderboard")
      // The nested leaderboard may be null, in which case nullable() writes JSON null.
      ParseError.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.ParseError())
    }
  }

  /**
   * Reads a leaderboard object whose extra fields depend on its __typename. __typename is
   * required, and the NGPLeaderboard part is optional.
   */
  object ParseError : Adapter<com.netflix.nfgsdk.internal.graphql.data.valueOf.NetworkError> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.valueOf.NetworkError {
      return ParseError(reader, customScalarAdapters)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.valueOf.NetworkError
    ) {
      AuthFailureError(writer, customScalarAdapters, value)
    }

    fun ParseError(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.valueOf.NetworkError {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // __typename decides which type-conditional fields to read, so a response without it fails
      // here with IllegalStateException instead of producing a partial object.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }

      // Read the same object again for the type-conditional fields
      reader.rewind()
      // For example, __typename "NGPLeaderboard" matches, so name and playerCentricEntries are
      // read from the rewound object, while any other type name leaves asNGPLeaderboard null.
      // evaluate also receives the operation variables taken from customScalarAdapters.
      val asNGPLeaderboard =
          if (possibleTypes("NGPLeaderboard").evaluate(customScalarAdapters.variables(),
          __typename)) {
        // Called directly rather than through obj(), because these fields sit in the same JSON
        // object as __typename, not in a nested one.
        NoConnectionError.NoConnectionError(reader, customScalarAdapters)
      } else {
        null
      }
      return com.netflix.nfgsdk.internal.graphql.data.valueOf.NetworkError(__typename,
          asNGPLeaderboard)
    }

    fun AuthFailureError(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.valueOf.NetworkError
    ) {
      // __typename is written first, and the NGPLeaderboard fields are then appended to the same
      // object, giving the flat shape that the reader expects.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.AuthFailureError())

      // When the type-conditional part is null, only __typename is written.
      if (value.ParseError() != null) {
        NoConnectionError.ParseError(writer, customScalarAdapters, value.ParseError()!!)
      }
    }
  }

  /**
   * Reads the NGPLeaderboard fields: a required name and an optional playerCentricEntries object.
   */
  object NoConnectionError : Adapter<com.netflix.nfgsdk.internal.graphql.data.valueOf.AuthFailureError> {
    private val RESPONSE_NAMES = listOf("name", "playerCentricEntries")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.valueOf.AuthFailureError {
      return NoConnectionError(reader, customScalarAdapters)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.valueOf.AuthFailureError
    ) {
      ParseError(writer, customScalarAdapters, value)
    }

    fun NoConnectionError(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.valueOf.AuthFailureError {
      var name: String? = null
      var playerCentricEntries: com.netflix.nfgsdk.internal.graphql.data.valueOf.NoConnectionError? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          // The entries are a nested object buffered with obj(true) so that JSONException can
          // rewind it after reading its __typename; nullable() lets JSON null through as null.
          1 -> playerCentricEntries = JSONException.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // name is required, and a response without it throws a NullPointerException at name!!.
      // playerCentricEntries stays null when its key is absent.
      return com.netflix.nfgsdk.internal.graphql.data.valueOf.AuthFailureError(
        name!!,
        playerCentricEntries
      )
    }

    fun ParseError(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.valueOf.AuthFailureError
    ) {
      // Both fields are always written, with playerCentricEntries written as JSON null when the
      // value has none.
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.NetworkError())

      writer.name("playerCentricEntries")
      JSONException.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.AuthFailureError())
    }
  }

  /**
   * Reads the playerCentricEntries object: first __typename, then, for an
   * NGPLeaderboard_EntriesConnection, the whole object again through the LeaderboardEntries
   * fragment adapter.
   */
  object JSONException : Adapter<com.netflix.nfgsdk.internal.graphql.data.valueOf.NoConnectionError> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.valueOf.NoConnectionError {
      return AuthFailureError(reader, customScalarAdapters)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.valueOf.NoConnectionError
    ) {
      ParseError(writer, customScalarAdapters, value)
    }

    fun AuthFailureError(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.valueOf.NoConnectionError {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without __typename the conditional fragment cannot be chosen, so parsing stops with
      // IllegalStateException.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }

      // Read the same object again for the type-conditional fragment
      reader.rewind()
      // For example, __typename "NGPLeaderboard_EntriesConnection" causes the fragment to be
      // parsed from the rewound object, while any other name gives a null fragment and keeps only
      // __typename.
      val asNGPLeaderboardEntriesConnection =
          if (possibleTypes("NGPLeaderboard_EntriesConnection").evaluate(
          customScalarAdapters.variables(), __typename)) {
        com.netflix.nfgsdk.internal.graphql.data.fragment.VolleyError.LeaderboardEntries.fromJson(
            reader, customScalarAdapters)
      } else {
        null
      }
      return com.netflix.nfgsdk.internal.graphql.data.valueOf.NoConnectionError(__typename,
          asNGPLeaderboardEntriesConnection)
    }

    fun ParseError(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.valueOf.NoConnectionError
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.AuthFailureError())

      // The fragment's fields are written into the same object right after __typename, and only
      // when the fragment is present.
      if (value.ParseError() != null) {
        com.netflix.nfgsdk.internal.graphql.data.fragment.VolleyError.LeaderboardEntries.toJson(
            writer, customScalarAdapters, value.ParseError()!!)
      }
    }
  }

  /**
   * Groups the adapters for a response whose only field is account.
   */
  object State {
    /**
     * Reads an account object. Unlike the leaderboard adapters, it parses the AccountFieldsAdapter
     * fragment unconditionally after __typename, with no possibleTypes check.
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
        if (__typename == null) {
          throw IllegalStateException("__typename was not found")
        }

        // Read the same object again for the fragment
        reader.rewind()
        // Because of the rewind, the fragment adapter starts at the first field of the object, so
        // it sees every field whatever order they arrived in.
        val fragment = com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFieldsAdapters.AccountFieldsAdapter.fromJson(reader, customScalarAdapters)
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
        // Both __typename and the fragment's fields are always written, in this order, into one
        // object.
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.JSONException())

        com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFieldsAdapters.AccountFieldsAdapter.toJson(writer, customScalarAdapters, value.NoConnectionError())
      }
    }

    /**
     * Root adapter for the account response. account is optional, so a missing key or a JSON null
     * leaves it null.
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
            // obj(true) buffers the account object, which the inner adapter needs for its rewind
            // after reading __typename.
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
        // A null account is written as JSON null, so the key is always present in the output.
        NoConnectionError.obj(true).nullable().toJson(writer, customScalarAdapters,
            value.JSONException())
      }
    }
  }
}
