/*
 * Decodes and re-encodes the LeaderboardCurrentPlayerEntry response, and writes the
 * GetAggregatedStatValue variable. Data flows from ParseError to LeaderboardAdapter, then to
 * OnLeaderboardAdapter, then to CurrentPlayerEntryAdapter, and last to the shared leaderboard
 * entry fragment adapter. Each of the two polymorphic levels reads __typename in a first pass,
 * rewinds, and reads its type-specific fields in a second pass. Rewinding works because their
 * callers wrap them with obj(true), which buffers the object. ResourceLocationType stands apart
 * and only serializes a variable.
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
import com.netflix.nfgsdk.internal.graphql.data.AuthFailureError
import com.netflix.nfgsdk.internal.graphql.data.NetworkError
import com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntryAdapters

class Request {
  /**
   * Adapter of the LeaderboardCurrentPlayerEntry data: one nullable ngpLeaderboard.
   */
  object ParseError : Adapter<NetworkError.AuthFailureError> {
    private val RESPONSE_NAMES = listOf("ngpLeaderboard")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NetworkError.AuthFailureError {
      var ngpLeaderboard: NetworkError.NetworkError? = null
      while (true) {
        // selectName skips keys that are not in RESPONSE_NAMES and returns -1 at the end of the
        // object, which ends the loop. If ngpLeaderboard never appears, it stays null.
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the nested object so LeaderboardAdapter can rewind it, and
          // nullable() turns a JSON null into a null field.
          0 -> ngpLeaderboard = LeaderboardAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NetworkError.AuthFailureError(ngpLeaderboard)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NetworkError.AuthFailureError) {
      writer.name("ngpLeaderboard")
      LeaderboardAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpLeaderboard)
    }
  }

  /**
   * Reads __typename, then the object again for the fields on NGPLeaderboard; other types keep
   * only their __typename.
   */
  object LeaderboardAdapter : Adapter<NetworkError.NetworkError> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NetworkError.NetworkError {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without __typename no branch can be chosen, so a response that lacks it throws
      // IllegalStateException here.
      check(__typename != null) { "__typename was not found" }

      // The first pass read the whole object. Rewinding restarts it so OnLeaderboardAdapter can
      // see name and currentPlayerEntry.
      reader.rewind()
      // Only the typename NGPLeaderboard fills onNGPLeaderboard. Any other typename leaves it
      // null, and those fields are never read.
      val onNGPLeaderboard = if (possibleTypes("NGPLeaderboard").evaluate(customScalarAdapters.variables(), __typename)) {
        OnLeaderboardAdapter.fromJson(reader, customScalarAdapters)
      } else {
        null
      }
      return NetworkError.NetworkError(__typename, onNGPLeaderboard)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NetworkError.NetworkError) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // When there is no leaderboard branch, only __typename is written. The branch fields go into
      // the same object, not a nested one.
      value.onNGPLeaderboard?.let { OnLeaderboardAdapter.toJson(writer, customScalarAdapters, it) }
    }
  }

  object OnLeaderboardAdapter : Adapter<NetworkError.JSONException> {
    private val RESPONSE_NAMES = listOf("name", "currentPlayerEntry")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NetworkError.JSONException {
      var name: String? = null
      var currentPlayerEntry: NetworkError.ParseError? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          // This is buffered for the same reason as ngpLeaderboard: CurrentPlayerEntryAdapter
          // rewinds after reading __typename.
          1 -> currentPlayerEntry = CurrentPlayerEntryAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // name is non-null in the result, so a response without it throws NullPointerException here.
      return NetworkError.JSONException(name!!, currentPlayerEntry)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NetworkError.JSONException) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("currentPlayerEntry")
      CurrentPlayerEntryAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.currentPlayerEntry)
    }
  }

  /**
   * The entry outcome: the leaderboardEntry fragment is read only when __typename is
   * NGPLeaderboard_Entry.
   */
  object CurrentPlayerEntryAdapter : Adapter<NetworkError.ParseError> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NetworkError.ParseError {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      check(__typename != null) { "__typename was not found" }

      reader.rewind()
      // A __typename of NGPLeaderboard_Entry yields a filled leaderboardEntry. Any other outcome
      // type keeps only its __typename, with leaderboardEntry null.
      val leaderboardEntry = if (possibleTypes("NGPLeaderboard_Entry").evaluate(customScalarAdapters.variables(), __typename)) {
        LeaderboardEntryAdapters.LeaderboardEntryAdapter.fromJson(reader, customScalarAdapters)
      } else {
        null
      }
      return NetworkError.ParseError(__typename, leaderboardEntry)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NetworkError.ParseError) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      value.leaderboardEntry?.let { LeaderboardEntryAdapters.LeaderboardEntryAdapter.toJson(writer, customScalarAdapters, it) }
    }
  }

  /**
   * Writes the variables of GetAggregatedStatValue ($aggregatedStatName); it never reads them back.
   */
  object ResourceLocationType : Adapter<AuthFailureError> {
    /**
     * Variables are never parsed, so reading this type from a response throws.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AuthFailureError {
      throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AuthFailureError) {
      writer.name("aggregatedStatName")
      StringAdapter.toJson(writer, customScalarAdapters, value.aggregatedStatName)
    }
  }
}
