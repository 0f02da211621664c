/*
 * Reads and writes a Link made of a required name string and an optional meta object handled by
 * EntryAdapter. The selectName index decides which local is set, and the Link is assembled after
 * the loop.
 */
package app.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import y3.Link
import y3.Meta

object LinkAdapter : Adapter<Link> {
  init {
    // the string table has to be keyed before any lookup below
    StringTable.key = 5252
  }

  private val FIELD_NAMES = listOf(
      StringTable.lookup(""),
      StringTable.lookup(""))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Link {
    var __name: String? = null
    var __meta: Meta? = null
    while (true) {
      when(reader.selectName(FIELD_NAMES)) {
        0 -> __name = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> __meta = EntryAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing name fails here with a NullPointerException; meta may stay null.
    return Link(
      name = __name!!,
      meta = __meta
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Link
  ) {
    // Fields go out name first, then meta; meta needs no null check because the nullable() wrapper
    // writes a JSON null for a null value.
    writer.name(StringTable.lookup(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name(StringTable.lookup(""))
    EntryAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.meta)
  }
}
