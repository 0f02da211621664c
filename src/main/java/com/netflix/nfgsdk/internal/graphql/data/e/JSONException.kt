/*
 * Converts the JSON data of a synthetic test allocation response to and from the JSONException
 * model types. DataAdapter handles the root object, whose optional allocateSyntheticTests list is
 * read and written element by element through AllocateSyntheticTestAdapter. Each element carries
 * two required integers, testId and cell. No adapter here rewinds, so obj() is used without
 * buffering.
 */
package com.netflix.nfgsdk.internal.graphql.data.e

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.JSONException.NoConnectionError
import com.netflix.nfgsdk.internal.graphql.data.JSONException.ParseError

class JSONException {
  object AllocateSyntheticTestAdapter : Adapter<NoConnectionError> {
    private val selectNames = listOf("testId", "cell")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NoConnectionError = readAllocateSyntheticTest(reader, customScalarAdapters)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NoConnectionError) {
      writeAllocateSyntheticTest(writer, customScalarAdapters, value)
    }

    /**
     * Both fields are required. For {"testId": 3, "cell": 1} the result is NoConnectionError(3,
     * 1), while a missing cell makes cell!! throw NullPointerException.
     */
    fun readAllocateSyntheticTest(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NoConnectionError {
      var testId: Int? = null
      var cell: Int? = null
      while(true) {
        when (reader.selectName(selectNames)) {
          0 -> testId = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> cell = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NoConnectionError(
        testId!!,
        cell!!
      )
    }

    /**
     * Output field order is fixed as testId then cell, whatever order the fields had when read.
     */
    fun writeAllocateSyntheticTest(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NoConnectionError) {
      writer.name("testId")
      IntAdapter.toJson(writer, customScalarAdapters, value.ParseError())
      writer.name("cell")
      IntAdapter.toJson(writer, customScalarAdapters, value.AuthFailureError())
    }
  }

  object DataAdapter : Adapter<ParseError> {
    private val selectNames = listOf("allocateSyntheticTests")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ParseError = readData(reader, customScalarAdapters)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ParseError) {
      writeData(writer, customScalarAdapters, value)
    }

    /**
     * An absent allocateSyntheticTests field leaves the list null, the same as an explicit JSON
     * null.
     */
    fun readData(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ParseError {
      var allocateSyntheticTests: List<NoConnectionError>? = null
      while(true) {
        when (reader.selectName(selectNames)) {
          // Only the list itself is nullable. Each element goes through obj() without nullable(),
          // so every element is read as a non-null object.
          0 -> allocateSyntheticTests = AllocateSyntheticTestAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ParseError(
        allocateSyntheticTests
      )
    }

    fun writeData(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ParseError) {
      writer.name("allocateSyntheticTests")
      // A null list is written as a JSON null value rather than being left out.
      AllocateSyntheticTestAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.JSONException())
    }
  }
}
