/*
 * Reads and writes an ItemRef whose name is a field of its own and whose ref is RefAdapter's
 * reading of the same JSON object. fromJson first collects the name and requires it. It then
 * rewinds, so RefAdapter sees the whole object again. toJson writes the name and lets RefAdapter
 * write its own fields beside it.
 */
package app.graphql.adapters

import app.adapters.RefAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import y3.ItemRef

object NameAndRefAdapter: Adapter<ItemRef> {
  init {
    StringTable.KgE = 5252
  }

  private val fieldNames: List<String> = listOf(StringTable.vfJ(""))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ItemRef {
    var name: String? = null
    while(true) {
      when (reader.selectName(fieldNames)) {
        0 -> name = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Throws IllegalStateException with a vfJ message when no name was read; this check also
    // smart-casts name to non-null for the constructor below.
    check(name != null) {
      StringTable.vfJ("").toString()
    }
    reader.rewind()
    val ref = RefAdapter.fromJson(reader, customScalarAdapters)
    return ItemRef(
      name = name,
      ref = ref
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ItemRef
  ) {
    writer.name(StringTable.vfJ(""))
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.name)
    // RefAdapter writes without a name, so its fields share the object with name.
    RefAdapter.toJson(writer, customScalarAdapters, value.ref)
  }
  const val LIMIT: Int = 8
}
