/*
 * Converts a GraphQL response field named ngpProgress_deleteSlot between JSON and model objects,
 * in both directions. AuthFailureError reads that top-level field and hands its object to
 * NetworkError, which looks at __typename to pick the result shape. The three shapes are a
 * conflict carrying currentSnapshot, a success carrying slotClientId and lastSnapshotId, and a
 * validation error carrying description. NetworkError and ParseError read the same object more
 * than once with reader.rewind(), so they depend on the buffering that obj(true) sets up around
 * them. Each fromJson loop reads fields until selectName returns an index that is not in that
 * adapter's names list.
 */
package com.netflix.nfgsdk.internal.graphql.data.e

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes

class getSession {
  /**
   * Reads __typename first, then rewinds and passes the whole object to the DownloadAdapter
   * fragment adapter, so the fragment's fields come from the same JSON object as the type name.
   */
  object ParseError : Adapter<com.netflix.nfgsdk.internal.graphql.data.canSendEvent.NetworkError> {
    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.canSendEvent.NetworkError {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(names)) {
          0 -> __typename = StringAdapter.fromJson(reader, adapters)
          else -> break
        }
      }
      // A missing __typename fails the parse instead of producing a half-built object.
      if (__typename == null) throw IllegalStateException("__typename was not found")
      // Rewind so the fragment adapter reads the whole object again.
      reader.rewind()
      return com.netflix.nfgsdk.internal.graphql.data.canSendEvent.NetworkError(
        __typename,
        com.netflix.nfgsdk.internal.graphql.data.fragment.DownloadAdapters.DownloadAdapter.fromJson(reader, adapters)
      )
    }

    override fun toJson(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      value: com.netflix.nfgsdk.internal.graphql.data.canSendEvent.NetworkError
    ) {
      writer.name("__typename")
      // The type name and the fragment's fields go into one JSON object, because this method
      // writes no beginObject or endObject of its own and leaves that to the obj wrapper around
      // it.
      StringAdapter.toJson(writer, adapters, value.NetworkError())
      com.netflix.nfgsdk.internal.graphql.data.fragment.DownloadAdapters.DownloadAdapter.toJson(writer, adapters, value.NoConnectionError())
    }

    private val names = listOf(
    "__typename"
  )
  }

  /**
   * Adapter for the object holding ngpProgress_deleteSlot; if that field is absent the result is
   * built with null.
   */
  object AuthFailureError :
      Adapter<com.netflix.nfgsdk.internal.graphql.data.canSendEvent.AuthFailureError> {
    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.canSendEvent.AuthFailureError {
      var ngpProgress_deleteSlot:
          com.netflix.nfgsdk.internal.graphql.data.canSendEvent.JSONException? = null
      while (true) {
        when (reader.selectName(names)) {
          // obj(true) wraps NetworkError so that the nested object is buffered, which is what
          // makes the rewind calls inside NetworkError work, and nullable() lets a JSON null pass
          // through as null.
          0 -> ngpProgress_deleteSlot = NetworkError.obj(true).nullable().fromJson(reader, adapters)
          else -> break
        }
      }
      return  com.netflix.nfgsdk.internal.graphql.data.canSendEvent.AuthFailureError(ngpProgress_deleteSlot)
    }

    override fun toJson(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      value:  com.netflix.nfgsdk.internal.graphql.data.canSendEvent.AuthFailureError
    ) {
      writer.name("ngpProgress_deleteSlot")
      NetworkError.obj(true).nullable().toJson(writer, adapters, value.NoConnectionError())
    }

    private val names = listOf(
    "ngpProgress_deleteSlot"
  )
  }

  /**
   * Polymorphic result adapter: __typename decides which of the three optional branches are
   * filled, and any branch whose type condition does not match stays null.
   */
  object NetworkError :
      Adapter<com.netflix.nfgsdk.internal.graphql.data.canSendEvent.JSONException> {
    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.canSendEvent.JSONException {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(names)) {
          0 -> __typename = StringAdapter.fromJson(reader, adapters)
          else -> break
        }
      }
      if (__typename == null) throw IllegalStateException("__typename was not found")
      // Each matching type condition is parsed from the start of the object.
      var slotConflictError: com.netflix.nfgsdk.internal.graphql.data.canSendEvent.Request? = null
      reader.rewind()
      // Every branch is checked independently against the same __typename. For example,
      // "NGPProgress_DeleteSlotSuccess" fills only deleteSlotSuccess, while the conflict and
      // validation branches stay null.
      if (possibleTypes("NGPProgress_SlotConflictError").evaluate(adapters.variables(), __typename)) {
        slotConflictError = JSONException.fromJson(reader, adapters)
      }
      var deleteSlotSuccess: com.netflix.nfgsdk.internal.graphql.data.canSendEvent.NoConnectionError? = null
      // Each rewind is needed because the previous branch adapter may have moved the reader
      // partway through the object.
      reader.rewind()
      if (possibleTypes("NGPProgress_DeleteSlotSuccess").evaluate(adapters.variables(), __typename)) {
        deleteSlotSuccess =
            NoConnectionError.fromJson(reader, adapters)
      }
      var validationError: com.netflix.nfgsdk.internal.graphql.data.canSendEvent.values? = null
      reader.rewind()
      if (possibleTypes("NGPProgress_ValidationError").evaluate(adapters.variables(), __typename)) {
        validationError = ServerError.fromJson(reader, adapters)
      }
      return com.netflix.nfgsdk.internal.graphql.data.canSendEvent.JSONException(
          __typename,
          slotConflictError,
          deleteSlotSuccess,
          validationError)
    }

    override fun toJson(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      value: com.netflix.nfgsdk.internal.graphql.data.canSendEvent.JSONException
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, adapters, value.ParseError())
      // Only the branches that are non-null are written, and they go into the same object right
      // after __typename, which mirrors how fromJson reads them.
      value.NetworkError()?.let {
        JSONException.toJson(writer, adapters, it)
      }
      value.NoConnectionError()?.let {
        NoConnectionError.toJson(writer, adapters, it)
      }
      value.JSONException()?.let {
        ServerError.toJson(writer, adapters, it)
      }
    }

    private val names = listOf(
    "__typename"
  )
  }

  object NoConnectionError :
      Adapter<com.netflix.nfgsdk.internal.graphql.data.canSendEvent.NoConnectionError> {
    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.canSendEvent.NoConnectionError {
      var slotClientId: String? = null
      var lastSnapshotId: String? = null
      while (true) {
        when (reader.selectName(names)) {
          0 -> slotClientId = StringAdapter.fromJson(reader, adapters)
          1 -> lastSnapshotId = StringAdapter.fromJson(reader, adapters)
          else -> break
        }
      }
      // Both fields are required: if either is missing from the JSON, the !! throws a
      // NullPointerException rather than building the object.
      return com.netflix.nfgsdk.internal.graphql.data.canSendEvent.NoConnectionError(slotClientId!!, lastSnapshotId!!)
    }

    override fun toJson(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      value: com.netflix.nfgsdk.internal.graphql.data.canSendEvent.NoConnectionError
    ) {
      writer.name("slotClientId")
      // Field order here follows the names list, but fromJson accepts the two fields in either
      // order.
      StringAdapter.toJson(writer, adapters, value.NoConnectionError())
      writer.name("lastSnapshotId")
      StringAdapter.toJson(writer, adapters, value.ParseError())
    }

    private val names = listOf(
    "slotClientId",
    "lastSnapshotId"
  )
  }

  /**
   * Reads the conflict branch, whose only field is currentSnapshot, an optional nested object.
   */
  object JSONException : Adapter<com.netflix.nfgsdk.internal.graphql.data.canSendEvent.Request> {
    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.canSendEvent.Request {
      var currentSnapshot: com.netflix.nfgsdk.internal.graphql.data.canSendEvent.NetworkError? = null
      while (true) {
        when (reader.selectName(names)) {
          // ParseError is wrapped with obj(true) so that its own rewind can re-read the snapshot
          // object for the fragment adapter.
          0 -> currentSnapshot = ParseError.obj(true).nullable().fromJson(reader, adapters)
          else -> break
        }
      }
      return com.netflix.nfgsdk.internal.graphql.data.canSendEvent.Request(currentSnapshot)
    }

    override fun toJson(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      value: com.netflix.nfgsdk.internal.graphql.data.canSendEvent.Request
    ) {
      writer.name("currentSnapshot")
      // When the snapshot is null, nullable() writes a JSON null instead of calling ParseError.
      ParseError.obj(true).nullable().toJson(writer, adapters, value.NetworkError())
    }

    private val names = listOf(
    "currentSnapshot"
  )
  }

  /**
   * Reads the validation-error branch, whose description is optional.
   */
  object ServerError : Adapter<com.netflix.nfgsdk.internal.graphql.data.canSendEvent.values> {
    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.canSendEvent.values {
      var description: String? = null
      while (true) {
        when (reader.selectName(names)) {
          // NullableStringAdapter accepts an explicit JSON null, and an absent description also
          // leaves the value null.
          0 -> description = NullableStringAdapter.fromJson(reader, adapters)
          else -> break
        }
      }
      return com.netflix.nfgsdk.internal.graphql.data.canSendEvent.values(description)
    }

    override fun toJson(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      value: com.netflix.nfgsdk.internal.graphql.data.canSendEvent.values
    ) {
      writer.name("description")
      // A null description is written out as JSON null rather than being left out.
      NullableStringAdapter.toJson(writer, adapters, value.JSONException())
    }

    private val names = listOf(
    "description"
  )
  }
}
