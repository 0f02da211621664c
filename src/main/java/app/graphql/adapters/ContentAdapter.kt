/*
 * Converts ContentData to and from JSON through one nullable avatar field parsed by ImageAdapter.
 * The read loop keeps the last value seen for index 0 and leaves avatar null when the field is
 * absent or null.
 */
package app.graphql.adapters

import app.adapters2.ImageAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import d4.Avatar
import y3.ContentData

object ContentAdapter : Adapter<ContentData> {
  init {
    // the string table has to be keyed before any lookup below
    StringTable.key = 5252
  }

  private val FIELD_NAMES = listOf(
      StringTable.lookup(""))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ContentData {
    var __avatar: Avatar? = null
    while (true) {
      when(reader.selectName(FIELD_NAMES)) {
        // Unlike most nested fields in these adapters, no obj() wrapper is applied here;
        // nullable() alone maps a JSON null to a null avatar.
        0 -> __avatar = ImageAdapter.nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return ContentData(
      avatar = __avatar
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ContentData
  ) {
    // Only a name and a value are written, with no beginObject or endObject, so the enclosing
    // braces must come from the caller.
    writer.name(StringTable.lookup(""))
    ImageAdapter.nullable().toJson(writer, customScalarAdapters, value.avatar)
  }
}
