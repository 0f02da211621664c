/*
 * Maps a Detail with three fields: a nullable label, a required name and a nullable owner object
 * parsed by DetailOwnerAdapter. fromJson fills one local per FIELD_NAMES index in whatever order
 * the names arrive, then builds the Detail once the loop ends. toJson always emits the fields in
 * the fixed order label, name, owner.
 */
package app.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.graphql.adapters.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import y3.Detail
import y3.DetailOwner

object DetailAdapter : Adapter<Detail> {
  init {
    // the string table has to be keyed before any lookup below
    StringTable.key = 5252
  }

  /**
   * Positions matter: indexes 0, 1 and 2 returned by selectName pick label, name and owner in
   * fromJson.
   */
  private val FIELD_NAMES = listOf(
      StringTable.lookup(""),
      StringTable.lookup(""),
      StringTable.lookup(""))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Detail {
    var __label: String? = null
    var __name: String? = null
    var __owner: DetailOwner? = null
    while (true) {
      when(reader.selectName(FIELD_NAMES)) {
        0 -> __label = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> __name = StringAdapter.fromJson(reader, customScalarAdapters)
        // Plain obj() is unbuffered, so DetailOwnerAdapter reads straight from this reader and
        // cannot rewind.
        2 -> __owner = DetailOwnerAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // If name never appeared, the !! throws a NullPointerException instead of building a Detail; a
    // missing label or owner just stays null.
    return Detail(
      label = __label,
      name = __name!!,
      owner = __owner
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Detail
  ) {
    writer.name(StringTable.lookup(""))
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.label)
    writer.name(StringTable.lookup(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name(StringTable.lookup(""))
    DetailOwnerAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.owner)
  }
}
