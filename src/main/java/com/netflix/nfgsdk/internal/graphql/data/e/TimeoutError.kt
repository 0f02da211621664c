/*
 * Maps an ngpLeaderboard response between JSON and nested ParseError, NetworkError,
 * AuthFailureError and NoConnectionError values. ParseErrorAdapter reads the optional
 * ngpLeaderboard object through NetworkErrorAdapter. That adapter reads __typename, rewinds, and
 * calls AuthFailureErrorAdapter only for the NGPLeaderboard type. AuthFailureErrorAdapter reads
 * name and an optional moreEntries object through NoConnectionErrorAdapter, which pairs __typename
 * with the VolleyError.LeaderboardEntries fragment. Each nested object goes through obj(true), so
 * it is buffered and can be read twice. toJson walks the same chain in the same order.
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
import com.netflix.nfgsdk.internal.graphql.data.Request.ResourceLocationType.AuthFailureError
import com.netflix.nfgsdk.internal.graphql.data.Request.ResourceLocationType.NetworkError
import com.netflix.nfgsdk.internal.graphql.data.Request.ResourceLocationType.NoConnectionError
import com.netflix.nfgsdk.internal.graphql.data.Request.ResourceLocationType.ParseError

class TimeoutError {
    object ParseErrorAdapter : Adapter<ParseError> {
      private val RESPONSE_NAMES = listOf(
          "ngpLeaderboard",
        )

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ParseError {
        var ngpLeaderboard: NetworkError? = null

        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            // The nullable() wrapper accepts a JSON null as well as an object, and a null leaves
            // ngpLeaderboard null.
            0 -> ngpLeaderboard = NetworkErrorAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }

        // An absent or null ngpLeaderboard is not an error here; ParseError simply gets null.
        return ParseError(
          ngpLeaderboard
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ParseError
      ) {
        writer.name("ngpLeaderboard")
        // When AuthFailureError() returns null, the nullable wrapper writes a JSON null.
        NetworkErrorAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.AuthFailureError())
      }
    }

    object NoConnectionErrorAdapter : Adapter<NoConnectionError> {
      private val RESPONSE_NAMES = listOf(
          "__typename",
        )

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NoConnectionError {
        var __typename: String? = null

        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
            
            else -> break
          }
        }

        checkNotNull(__typename) { "__typename was not found" }
        // Re-read the same object so the fragment adapter sees all of its fields
        reader.rewind()
        val fragment = com.netflix.nfgsdk.internal.graphql.data.fragment.VolleyError.LeaderboardEntries.fromJson(reader, customScalarAdapters)

        return NoConnectionError(
          __typename,
          fragment
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: NoConnectionError
      ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.NoConnectionError())

        // The fragment's fields are written into the same object after __typename, with no name()
        // of their own.
        com.netflix.nfgsdk.internal.graphql.data.fragment.VolleyError.LeaderboardEntries.toJson(writer, customScalarAdapters, value.AuthFailureError())
      }
    }

    object NetworkErrorAdapter : Adapter<NetworkError> {
      private val RESPONSE_NAMES = listOf(
          "__typename",
        )

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NetworkError {
        var onNGPLeaderboard: AuthFailureError? = null
        var __typename: String? = null

        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            
            0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
            
            else -> break
          }
        }

        checkNotNull(__typename) {
          "__typename was not found"
        }
        // After the loop the reader is at the end of the object. Rewinding returns it to the first
        // field so AuthFailureErrorAdapter can find name and moreEntries, which the loop above
        // never reads.
        reader.rewind()
        // Only read the leaderboard fields when the concrete type is NGPLeaderboard
        onNGPLeaderboard = if (possibleTypes("NGPLeaderboard").evaluate(customScalarAdapters.variables(), __typename)) AuthFailureErrorAdapter.fromJson(reader, customScalarAdapters) else onNGPLeaderboard

        // Example: a __typename of "NGPLeaderboard" gives a NetworkError carrying the parsed
        // leaderboard, while any other type name gives one whose second value is null.
        return NetworkError(
          __typename,
          onNGPLeaderboard
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: NetworkError
      ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.NoConnectionError())
        // Leaderboard fields are written only when ParseError() is non-null. They are then
        // flattened into this object after __typename, which matches how fromJson reads them.
        value.ParseError()?.let { AuthFailureErrorAdapter.toJson(writer, customScalarAdapters, it) }
      }
    }

    object AuthFailureErrorAdapter : Adapter<AuthFailureError> {
      private val RESPONSE_NAMES = listOf(
          "name",
          "moreEntries",
        )

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AuthFailureError {
        var name: String? = null
        var moreEntries: NoConnectionError? = null

        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
            
            // moreEntries descends into another buffered object, whose fragment
            // NoConnectionErrorAdapter parses; a JSON null yields null.
            1 -> moreEntries = NoConnectionErrorAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }

        // name is required: if the key never appears, !! throws NullPointerException, while a
        // missing moreEntries is simply null.
        return AuthFailureError(
          name!!,
          moreEntries
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: AuthFailureError
      ) {
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.AuthFailureError())

        writer.name("moreEntries")
        // moreEntries is always written, as a JSON null when JSONException() returns null.
        NoConnectionErrorAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.JSONException())
      }
    }
}
