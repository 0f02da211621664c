/*
 * Reads and writes a nested GraphQL response shape with Apollo adapters, starting from
 * AuthFailureErrorAdapter, whose one field "ngpProgress_slot" is a nullable object handled by
 * ParseErrorAdapter. ParseErrorAdapter reads "__typename", then rewinds and, for each type
 * condition that matches, reads the same object again through JSONExceptionAdapter or
 * DescriptionAdapter. JSONExceptionAdapter passes its "currentSnapshot" object to
 * NetworkErrorAdapter, which also rewinds to hand the object to DownloadAdapters.DownloadAdapter.
 * These rewinds depend on the enclosing object being wrapped with obj(true), which asks for a
 * buffered object.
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
import com.netflix.nfgsdk.internal.graphql.data.eventAdded.AuthFailureError
import com.netflix.nfgsdk.internal.graphql.data.eventAdded.JSONException
import com.netflix.nfgsdk.internal.graphql.data.eventAdded.NetworkError
import com.netflix.nfgsdk.internal.graphql.data.eventAdded.ParseError
import com.netflix.nfgsdk.internal.graphql.data.eventAdded.valueOf

public object handleExclusiveSession {
  public object NetworkErrorAdapter : Adapter<NetworkError> {
    /**
     * The index in this list is what selectName returns for a matching key. Keys not in the list
     * are skipped, and -1 at the end of the object stops the loop.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NetworkError {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing "__typename" throws IllegalStateException instead of building a partial value.
      check(__typename != null) {
        "__typename was not found"
      }
      // The fragment fields are read from the same object again
      reader.rewind()
      // The result pairs the type name with whatever the fragment adapter reads from this same
      // buffered object, which is supplied through obj(true) in JSONExceptionAdapter.
      val nGPProgressParseError =
          com.netflix.nfgsdk.internal.graphql.data.fragment.DownloadAdapters.DownloadAdapter.fromJson(reader,
          customScalarAdapters)
      return NetworkError(
        __typename,
        nGPProgressParseError
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NetworkError,
    ) {
      // No object is opened here, so the caller's obj wrapper must already have begun it. The
      // fragment fields are then written into that same object after "__typename".
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.NoConnectionError())
      com.netflix.nfgsdk.internal.graphql.data.fragment.DownloadAdapters.DownloadAdapter.toJson(writer, customScalarAdapters, value.JSONException())
    }
  }

  public object AuthFailureErrorAdapter : Adapter<AuthFailureError> {
    private val RESPONSE_NAMES: List<String> = listOf("ngpProgress_slot")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AuthFailureError {
      // This stays null if the key is absent or its JSON value is null.
      var nGPProgressSlot: ParseError? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() returns null for a JSON null without calling ParseErrorAdapter. obj(true)
          // buffers a present object so that ParseErrorAdapter can rewind it.
          0 -> nGPProgressSlot =
              ParseErrorAdapter.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return AuthFailureError(
        nGPProgressSlot
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AuthFailureError,
    ) {
      writer.name("ngpProgress_slot")
      ParseErrorAdapter.obj(true).nullable().toJson(writer,
          customScalarAdapters, value.NetworkError())
    }
  }

  public object ParseErrorAdapter : Adapter<ParseError> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ParseError {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both type checks below need the type name, so a missing one fails before any fragment is
      // read.
      check(__typename != null) {
        "__typename was not found"
      }
      // Each inline fragment is read from the start of the object if the type matches
      reader.rewind()
      // For example, with __typename "NGPProgress_Slot" this branch reads the slot fields, and the
      // validation-error check below yields null.
      val onNGPProgressSlot: JSONException? = if(possibleTypes("NGPProgress_Slot").evaluate(customScalarAdapters.variables(), __typename)) {
        JSONExceptionAdapter.fromJson(reader, customScalarAdapters)
      } else {
        null
      }

      // Rewinding again is needed because the slot branch may already have read through the
      // object.
      reader.rewind()
      val onNGPProgressValidationError: valueOf? = if(possibleTypes("NGPProgress_ValidationError").evaluate(customScalarAdapters.variables(), __typename)) {
        DescriptionAdapter.fromJson(reader, customScalarAdapters)
      } else {
        null
      }

      return ParseError(
        __typename,
        onNGPProgressSlot,
        onNGPProgressValidationError
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ParseError,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.AuthFailureError())
      // Only the fragments that were read are written, so a null branch adds no keys.
      if(value.NoConnectionError() != null) {
        JSONExceptionAdapter.toJson(writer, customScalarAdapters, value.NoConnectionError()!!)
      }
      if(value.JSONException() != null) {
        DescriptionAdapter.toJson(writer, customScalarAdapters, value.JSONException()!!)
      }
    }
  }

  public object JSONExceptionAdapter : Adapter<JSONException> {
    /**
     * Both keys are required: a missing one makes the `!!` in the constructor call throw.
     */
    private val RESPONSE_NAMES: List<String> = listOf("slotClientId", "currentSnapshot")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JSONException {
      var slotClientId: String? = null
      var currentSnapshot: NetworkError? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> slotClientId = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the snapshot object, which NetworkErrorAdapter needs for its rewind.
          1 -> currentSnapshot = NetworkErrorAdapter.obj(true).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      // The `!!` turns an absent "slotClientId" or "currentSnapshot" into a NullPointerException.
      return JSONException(
        slotClientId!!,
        currentSnapshot!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: JSONException,
    ) {
      writer.name("slotClientId")
      StringAdapter.toJson(writer, customScalarAdapters, value.JSONException())
      writer.name("currentSnapshot")
      NetworkErrorAdapter.obj(true).toJson(writer, customScalarAdapters, value.NoConnectionError())
    }
  }

  public object DescriptionAdapter : Adapter<valueOf> {
    private val RESPONSE_NAMES: List<String> = listOf("description")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): valueOf {
      var description: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableStringAdapter accepts a JSON null, so description may be null without failing.
          0 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return valueOf(
        description
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: valueOf,
    ) {
      writer.name("description")
      // A null description is written as an explicit JSON null, not left out.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.AuthFailureError())
    }
  }
}
