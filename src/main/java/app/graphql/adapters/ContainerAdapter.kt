/*
 * Reads and writes an ItemHolder as a JSON object with one field, whose value is either null or an
 * object handled by NamedFragmentAdapter. fromJson reads names until none from fieldNames remains
 * and then builds the holder. toJson writes that same single name and nested value, so the two
 * directions match.
 */
package app.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import y3.ItemHolder
import y3.ItemNode

object ContainerAdapter: Adapter<ItemHolder> {
  /**
   * Kotlin runs object initializers top to bottom, so StringTable.KgE is assigned before
   * fieldNames calls vfJ.
   */
  init {
    StringTable.KgE = 5252
  }

  private val fieldNames: List<String> =
      listOf(StringTable.vfJ(""))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ItemHolder {
    var node: ItemNode? = null
    while(true) {
      when (reader.selectName(fieldNames)) {
        // A missing field leaves node null and the holder is still built; the true flag has _obj
        // buffer the nested object before NamedFragmentAdapter reads it.
        0 -> node = Adapters._nullable(Adapters._obj(NamedFragmentAdapter, true)).fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    return ItemHolder(
      node = node
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ItemHolder
  ) {
    writer.name(StringTable.vfJ(""))
    Adapters._nullable(Adapters._obj(NamedFragmentAdapter, true)).toJson(writer,
        customScalarAdapters, value.node)
  }
  const val LIMIT: Int = 8
}
