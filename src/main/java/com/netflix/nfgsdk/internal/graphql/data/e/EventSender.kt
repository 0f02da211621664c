/*
 * Converts the JSON of a leaderboard query response to and from Request model objects, with one
 * adapter object per nesting level. DataAdapter reads ngpLeaderboard through
 * NgpLeaderboardAdapter. That adapter reads __typename, rewinds, and passes the same object to
 * OnNGPLeaderboardAdapter only for the type NGPLeaderboard. OnNGPLeaderboardAdapter reads name and
 * the optional moreEntries through MoreEntriesAdapter, which also reads __typename, rewinds, and
 * hands the object to the LeaderboardEntries fragment adapter. Rewinding works only because
 * callers wrap these adapters with obj(true), which buffers the object. Writing follows the same
 * path and puts conditional and fragment fields into the enclosing object.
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
import com.netflix.nfgsdk.internal.graphql.data.Request
import com.netflix.nfgsdk.internal.graphql.data.fragment.VolleyError

class EventSender {
  object DataAdapter : Adapter<Request.NetworkError> {
    private val selectNames = listOf("ngpLeaderboard")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Request.NetworkError = readData(reader, customScalarAdapters)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Request.NetworkError) {
      writeData(writer, customScalarAdapters, value)
    }

    /**
     * Fields are matched by their index in selectNames, and the loop ends once selectName reports
     * no further matching name, so a response without ngpLeaderboard leaves the value null.
     */
    fun readData(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Request.NetworkError {
      var ngpLeaderboard: Request.NoConnectionError? = null
      while(true) {
        when (reader.selectName(selectNames)) {
          // obj(true) buffers the nested object so NgpLeaderboardAdapter can rewind it, and
          // nullable() turns a JSON null into a null field.
          0 -> ngpLeaderboard = NgpLeaderboardAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Request.NetworkError(
        ngpLeaderboard
      )
    }

    fun writeData(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Request.NetworkError) {
      writer.name("ngpLeaderboard")
      NgpLeaderboardAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.JSONException())
    }
  }

  object MoreEntriesAdapter : Adapter<Request.AuthFailureError> {
    private val selectNames = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Request.AuthFailureError = readMoreEntries(reader, customScalarAdapters)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Request.AuthFailureError) {
      writeMoreEntries(writer, customScalarAdapters, value)
    }

    /**
     * Reads one object in two passes: the first pass collects __typename, and the second, after
     * rewind, lets the LeaderboardEntries fragment pick its own fields from that same object.
     */
    fun readMoreEntries(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Request.AuthFailureError {
      var typename: String? = null
      while(true) {
        when (reader.selectName(selectNames)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing __typename throws IllegalStateException here rather than building a model with
      // no type.
      checkNotNull(typename) { "__typename was not found" }
      // The fragment is read from the same object again
      reader.rewind()
      val fragment = VolleyError.LeaderboardEntries.fromJson(reader, customScalarAdapters)
      return Request.AuthFailureError(
        typename,
        fragment
      )
    }

    /**
     * Fragment fields are written straight after __typename into the same JSON object, with no
     * field name of their own, which mirrors how they were read.
     */
    fun writeMoreEntries(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Request.AuthFailureError) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.JSONException())
      VolleyError.LeaderboardEntries.toJson(writer, customScalarAdapters, value.NoConnectionError())
    }
  }

  object NgpLeaderboardAdapter : Adapter<Request.NoConnectionError> {
    private val selectNames = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Request.NoConnectionError = readNgpLeaderboard(reader, customScalarAdapters)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Request.NoConnectionError) {
      writeNgpLeaderboard(writer, customScalarAdapters, value)
    }

    /**
     * onNGPLeaderboard stays null unless the object's __typename selects the NGPLeaderboard type.
     */
    fun readNgpLeaderboard(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Request.NoConnectionError {
      var onNGPLeaderboard: Request.JSONException? = null
      var typename: String? = null
      while(true) {
        when (reader.selectName(selectNames)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      checkNotNull(typename) { "__typename was not found" }
      // The first pass has already moved past this object's fields, so without rewinding
      // OnNGPLeaderboardAdapter would have nothing left to read.
      reader.rewind()
      // Only read when the object's type is NGPLeaderboard
      onNGPLeaderboard = if (possibleTypes("NGPLeaderboard").evaluate(customScalarAdapters.variables(), typename)) OnNGPLeaderboardAdapter.fromJson(reader, customScalarAdapters) else onNGPLeaderboard
      // For example, __typename "NGPLeaderboard" gives both values, while any other type name
      // gives the type name with a null onNGPLeaderboard.
      return Request.NoConnectionError(
        typename,
        onNGPLeaderboard
      )
    }

    fun writeNgpLeaderboard(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Request.NoConnectionError) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.AuthFailureError())
      // Type-conditioned fields are written only when present, and they go into the same object
      // after __typename.
      value.NetworkError()?.let { OnNGPLeaderboardAdapter.toJson(writer, customScalarAdapters, it) }
    }
  }

  object OnNGPLeaderboardAdapter : Adapter<Request.JSONException> {
    private val selectNames = listOf("name", "moreEntries")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Request.JSONException = readOnNGPLeaderboard(reader, customScalarAdapters)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Request.JSONException) {
      writeOnNGPLeaderboard(writer, customScalarAdapters, value)
    }

    fun readOnNGPLeaderboard(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Request.JSONException {
      var name: String? = null
      var moreEntries: Request.AuthFailureError? = null
      while(true) {
        when (reader.selectName(selectNames)) {
          0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> moreEntries = MoreEntriesAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A response object without name fails here with NullPointerException, while a missing
      // moreEntries stays null.
      return Request.JSONException(
        name!!,
        moreEntries
      )
    }

    fun writeOnNGPLeaderboard(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Request.JSONException) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.AuthFailureError())
      writer.name("moreEntries")
      // moreEntries is written even when absent, as JSON null, unlike the conditional write in
      // writeNgpLeaderboard.
      MoreEntriesAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.JSONException())
    }
  }
}
