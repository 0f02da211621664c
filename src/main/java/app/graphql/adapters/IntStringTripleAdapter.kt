/*
 * Maps IntStringTriple to and from three nullable fields, two integers and a string, inside a JSON
 * object that the caller opens and closes. Every field is optional on read, so an object lacking
 * some or all of the names still yields a triple, with null in those places.
 */
package app.graphql.adapters

import app.graphql.types.IntStringTriple
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/** Adapter for [app.graphql.types.IntStringTriple]: a product wrapping nullable values. */
object IntStringTripleAdapter : Adapter<IntStringTriple> {
  init {
    e7.KgE = 5252
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): IntStringTriple {
    var first: Int? = null
    var second: Int? = null
    var third: String? = null
    while (true) {
      // Branch numbers follow the positions in RESPONSE_NAMES. A name matching the list's third
      // entry returns 2 and lands in third.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> first = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        1 -> second = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        2 -> third = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return IntStringTriple(
        first = first,
        second = second,
        third = third,
    )
  }

  /**
   * Fields are written in list order, and a null value is still written under its name rather than
   * left out.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: IntStringTriple) {
    writer.name(e7.vfJ(""))
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.first)
    writer.name(e7.vfJ(""))
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.second)
    writer.name(e7.vfJ(""))
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.third)
  }

  /**
   * Reordering these entries without changing the when branches would send each value into the
   * wrong property.
   */
  private val RESPONSE_NAMES: List<String> = listOf(e7.vfJ(""), e7.vfJ(""), e7.vfJ(""))

  const val VERSION: Int = 8
}
