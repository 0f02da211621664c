/*
 * Reads and writes a RequiredNodeHolder whose single field must hold an object read by
 * RequiredNodeAdapter. There is no _nullable wrapper, so the nested value is always read and
 * written as an object. A missing field makes node!! throw NullPointerException.
 */
package app.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import y3.RequiredNode
import y3.RequiredNodeHolder

object RequiredNodeHolderAdapter: Adapter<RequiredNodeHolder> {
  init {
    StringTable.KgE = 5252
  }

  private val fieldNames: List<String> =
      listOf(StringTable.vfJ(""))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      RequiredNodeHolder {
    var node: RequiredNode? = null
    while(true) {
      when (reader.selectName(fieldNames)) {
        // Read without the buffering flag, unlike the holder adapters that pass true to _obj.
        0 -> node = Adapters._obj(RequiredNodeAdapter).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return RequiredNodeHolder(
      node = node!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: RequiredNodeHolder
  ) {
    writer.name(StringTable.vfJ(""))
    // value.node is non-null by type, so the field is always written as an object.
    Adapters._obj(RequiredNodeAdapter).toJson(writer, customScalarAdapters, value.node)
  }
  const val LIMIT: Int = 8
}
