/*
 * Maps IntPair to and from two required integer fields in a JSON object whose braces the caller
 * handles. fromJson accepts the two names in any order, while toJson always writes first and then
 * second, in RESPONSE_NAMES order.
 */
package app.graphql.adapters

import app.graphql.types.IntPair
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/** Adapter for [app.graphql.types.IntPair]: a product of two required members. */
object IntPairAdapter : Adapter<IntPair> {
  init {
    e7.KgE = 5252
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): IntPair {
    var first: Int? = null
    var second: Int? = null
    while (true) {
      // Index 0 fills first and index 1 fills second. If a name repeats, the later value replaces
      // the earlier one.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> first = IntAdapter.fromJson(reader, customScalarAdapters)
        1 -> second = IntAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A field that never appeared is still null, so its !! throws NullPointerException here, only
    // after the whole object has been read.
    return IntPair(
        first = first!!,
        second = second!!,
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: IntPair) {
    writer.name(e7.vfJ(""))
    IntAdapter.toJson(writer, customScalarAdapters, value.first)
    writer.name(e7.vfJ(""))
    IntAdapter.toJson(writer, customScalarAdapters, value.second)
  }

  private val RESPONSE_NAMES: List<String> = listOf(e7.vfJ(""), e7.vfJ(""))

  const val VERSION: Int = 8
}
