/*
 * Reads and writes a Wrapper whose only field is a nullable item handled by OptionAdapter. The
 * read loop stops at the first selectName result other than 0, and a missing or null field leaves
 * item null.
 */
package app.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import y3.Wrapper
import y3.WrapperItem

object WrapperAdapter : Adapter<Wrapper> {
  init {
    // the string table has to be keyed before any lookup below
    StringTable.key = 5252
  }

  private val FIELD_NAMES = listOf(
      StringTable.lookup(""))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Wrapper {
    var __item: WrapperItem? = null
    while (true) {
      when(reader.selectName(FIELD_NAMES)) {
        // obj(true) buffers the nested object, so OptionAdapter can rewind over it.
        0 -> __item = OptionAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return Wrapper(
      item = __item
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Wrapper
  ) {
    // Only the name and value are written here; the outer braces come from whoever calls this
    // adapter.
    writer.name(StringTable.lookup(""))
    OptionAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.item)
  }
}
