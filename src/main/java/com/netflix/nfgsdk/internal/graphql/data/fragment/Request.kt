/*
 * Converts between JSON and a stat value whose shape depends on its __typename. StatValueAdapter
 * first scans the object only for __typename. It then rewinds and lets each of three type-specific
 * adapters read the same object again when the typename matches that adapter's single possible
 * type, so at most one of the three parts is filled. The reader must therefore support rewind.
 * Writing runs the other way: the typename goes first, and each non-null part adds its fields to
 * the same open object, since none of these adapters begins or ends an object itself.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

class Request() {

  object StatValueAdapter : Adapter<valueOf> {
    private val names: List<String> = listOf("__typename")

    /**
     * This first pass ignores every field but __typename, and the loop stops at the first
     * selectName result that is not 0. A missing __typename fails the check with
     * IllegalStateException before any part is read.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): valueOf {
      var _typename: String? = null
      var _success: valueOf.NetworkError? = null
      var _unknown: valueOf.ParseError? = null
      var _notFound: valueOf.NoConnectionError? = null

      while(true) {
        when (reader.selectName(names)) {
          0 ->   _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      check (_typename != null) { "__typename was not found" }

      // Each possible type is read again from the start of the buffered object
      reader.rewind()
      // Example: a typename of NGPStat_StatValueNotFoundError fails this test and the next one, so
      // _success and _unknown stay null and only NotFoundAdapter reads the object.
      if (possibleTypes("NGPStat_StatValueSuccess").evaluate(customScalarAdapters.variables(), _typename)) {
        _success = SuccessAdapter.fromJson(reader, customScalarAdapters)
      } else {
        _success = null
      }

      reader.rewind()
      if (possibleTypes("NGPStat_UnknownStatDefinitionError").evaluate(customScalarAdapters.variables(), _typename)) {
        _unknown = UnknownAdapter.fromJson(reader, customScalarAdapters)
      } else {
        _unknown = null
      }

      reader.rewind()
      if (possibleTypes("NGPStat_StatValueNotFoundError").evaluate(customScalarAdapters.variables(), _typename)) {
        _notFound = NotFoundAdapter.fromJson(reader, customScalarAdapters)
      } else {
        _notFound = null
      }

      return valueOf(
        _typename,
        _success,
        _unknown,
        _notFound
      )
    }

    /**
     * Writes into an object the caller has already opened, in the order typename, SuccessAdapter
     * part, UnknownAdapter part, NotFoundAdapter part. A null part writes nothing at all.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: valueOf) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.JSONException())

      if (value.NetworkError() != null) {
        SuccessAdapter.toJson(writer, customScalarAdapters, value.NetworkError()!!)
      }
      if (value.AuthFailureError() != null) {
        UnknownAdapter.toJson(writer, customScalarAdapters, value.AuthFailureError()!!)
      }
      if (value.ParseError() != null) {
        NotFoundAdapter.toJson(writer, customScalarAdapters, value.ParseError()!!)
      }
    }
  }

  object SuccessAdapter : Adapter<valueOf.NetworkError> {
    private val names: List<String> = listOf("statDefinitionName", "aggregatedStatValue")

    /**
     * Field order in the JSON does not matter because selectName returns the index into names.
     * Both fields are required, so a missing one ends in NullPointerException at !!.
     * aggregatedStatValue keeps whatever AnyAdapter builds from the JSON value.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): valueOf.NetworkError {
      var _statDefinitionName: String? = null
      var _aggregatedStatValue: Any? = null

      while(true) {
        when (reader.selectName(names)) {
          0 ->   _statDefinitionName = StringAdapter.fromJson(reader, customScalarAdapters)
          1 ->   _aggregatedStatValue = AnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return valueOf.NetworkError(
        _statDefinitionName!!,
        _aggregatedStatValue!!
      )
    }

    /**
     * Writes the two names in fixed order into the object opened by the caller; no beginObject or
     * endObject is issued here.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: valueOf.NetworkError) {
      writer.name("statDefinitionName")
      StringAdapter.toJson(writer, customScalarAdapters, value.NoConnectionError())

      writer.name("aggregatedStatValue")
      AnyAdapter.toJson(writer, customScalarAdapters, value.ParseError())

    }
  }

  object UnknownAdapter : Adapter<valueOf.ParseError> {
    private val names: List<String> = listOf("__typename")

    /**
     * Only __typename is taken from this object, and it must be present or !! throws.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): valueOf.ParseError {
      var _typename: String? = null

      while(true) {
        when (reader.selectName(names)) {
          0 ->   _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return valueOf.ParseError(
        _typename!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: valueOf.ParseError) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.ParseError())

    }
  }

  /**
   * Has the same single-field shape as UnknownAdapter and is used for the not-found case chosen in
   * StatValueAdapter.
   */
  object NotFoundAdapter : Adapter<valueOf.NoConnectionError> {
    private val names: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): valueOf.NoConnectionError {
      var _typename: String? = null

      while(true) {
        when (reader.selectName(names)) {
          0 ->   _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return valueOf.NoConnectionError(
        _typename!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: valueOf.NoConnectionError) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.NoConnectionError())

    }
  }
}
