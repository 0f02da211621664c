/*
 * Converts the page-info selection between Apollo JSON and eventAdded objects. fromJson and toJson
 * only forward to read and write, which work on the fields of an object the caller has already
 * opened. read accepts keys in any order into local variables and builds the result once
 * selectName stops returning a listed index; write emits the four name/value pairs in a fixed
 * order. Apollo's boolean and nullable string adapters handle each value.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

class reinitForVppa {
  object EventAddedAdapter : Adapter<eventAdded> {
    /**
     * A key's position here is the index selectName returns, so this order must match the when
     * branches in read.
     */
    private val RESPONSE_NAMES: List<kotlin.String> = listOf(
      "hasNextPage",
      "hasPreviousPage",
      "startCursor",
      "endCursor",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): eventAdded = read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: eventAdded,
    ) {
      write(writer, customScalarAdapters, value)
    }

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): eventAdded {
      var _hasNextPage: kotlin.Boolean? = null
      var _hasPreviousPage: kotlin.Boolean? = null
      var _startCursor: kotlin.String? = null
      var _endCursor: kotlin.String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> _hasPreviousPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> _startCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _endCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Missing flags fail here: for {"hasNextPage":true,"endCursor":"x"} _hasPreviousPage stays
      // null and !! throws NullPointerException, while an absent startCursor simply stays null.
      return eventAdded(
        hasNextPage = _hasNextPage!!,
        hasPreviousPage = _hasPreviousPage!!,
        startCursor = _startCursor,
        endCursor = _endCursor
      )
    }

    /**
     * No beginObject or endObject is called, so the caller must wrap these pairs in an open JSON
     * object.
     */
    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: eventAdded,
    ) {
      writer.name("hasNextPage")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
      writer.name("hasPreviousPage")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasPreviousPage)
      writer.name("startCursor")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.startCursor)
      writer.name("endCursor")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.endCursor)
    }
  }
}
