/*
 * Builds NameData from a required name string plus a profile that ProfileAdapter reads from the
 * same JSON object. After the first pass collects name, the reader is rewound so ProfileAdapter
 * starts again at the object's first field. toJson writes name and then lets ProfileAdapter add
 * its fields to the same object.
 */
package app.graphql.adapters

import app.adapters.ProfileAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import y3.NameData

object NameAdapter : Adapter<NameData> {
  init {
    // the string table has to be keyed before any lookup below
    StringTable.key = 5252
  }

  private val FIELD_NAMES = listOf(
      StringTable.lookup(""))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NameData {
    var __name: String? = null
    while (true) {
      when(reader.selectName(FIELD_NAMES)) {
        0 -> __name = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // check throws IllegalStateException with a string-table message when name was absent, and
    // smart-casts name to non-null; the rewind below needs a reader able to replay the object,
    // such as one from obj(true).
    check(__name != null) { StringTable.lookup("") }
    // the profile fragment is read again from the start of the same object
    return NameData(
      name = __name,
      profile = ProfileAdapter.fromJson(reader.also { it.rewind() }, customScalarAdapters)
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: NameData
  ) {
    writer.name(StringTable.lookup(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
    // ProfileAdapter writes no field name of its own, so its fields land beside name in one
    // object.
    ProfileAdapter.toJson(writer, customScalarAdapters, value.profile)
  }
}
