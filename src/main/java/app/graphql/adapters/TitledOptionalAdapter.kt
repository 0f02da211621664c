/*
 * Reads and writes a ConditionalFragment made of a required string name and an optional nested
 * object read by OptionalNodeAdapter. Field order in the JSON does not matter, because each
 * selectName index picks which variable to fill. If a field repeats, the later value wins. toJson
 * writes name first and then the node, as null when it is absent.
 */
package app.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import y3.ConditionalFragment
import y3.OptionalNode

internal object TitledOptionalAdapter: Adapter<ConditionalFragment> {
  init {
    StringTable.KgE = 5252
  }

  /**
   * Index 0 fills name and index 1 fills node in the when below, so the list order must match.
   */
  private val fieldNames: List<String> =
      listOf(StringTable.vfJ(""), StringTable.vfJ(""))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ConditionalFragment {
    var name: String? = null
    var node: OptionalNode? = null
    while(true) {
      when (reader.selectName(fieldNames)) {
        0 -> name = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        // Passing true buffers the nested object, as the other nullable nested objects here do,
        // before OptionalNodeAdapter reads it.
        1 -> node = Adapters._nullable(Adapters._obj(OptionalNodeAdapter, true)).fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // name!! throws NullPointerException if no name was read, while node may stay null.
    return ConditionalFragment(
      name = name!!,
      node = node
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ConditionalFragment
  ) {
    writer.name(StringTable.vfJ(""))
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.name)

    writer.name(StringTable.vfJ(""))
    Adapters._nullable(Adapters._obj(OptionalNodeAdapter, true)).toJson(writer, customScalarAdapters,
        value.node)
  }
  const val LIMIT: Int = 8
}
