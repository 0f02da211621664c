/*
 * Reads and writes a TitledNodeData object with two fields: a required string name and a node that
 * is either null or an object read by NodeAdapter. fromJson accepts the fields in any order, and a
 * repeated field keeps its last value. toJson always writes both fields and writes null for an
 * absent node.
 */
package app.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import y3.NodeRef
import y3.TitledNodeData

object NameAndOptionalNodeAdapter: Adapter<TitledNodeData> {
  init {
    StringTable.KgE = 5252
  }

  private val fieldNames: List<String> =
      listOf(StringTable.vfJ(""), StringTable.vfJ(""))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      TitledNodeData {
    var name: String? = null
    var node: NodeRef? = null
    while(true) {
      when (reader.selectName(fieldNames)) {
        0 -> name = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
      	// Unlike the other nested objects in these adapters, _obj is called here without the
      	// buffering flag set to true.
      	1 -> node = Adapters._nullable(Adapters._obj(NodeAdapter)).fromJson(reader,
      	    customScalarAdapters)
      	else -> break
      }
    }
    // name!! throws NullPointerException when the name field never appeared, while a missing node
    // just stays null.
    return TitledNodeData(
      name = name!!,
      node = node
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: TitledNodeData
  ) {
    writer.name(StringTable.vfJ(""))
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.name)

    writer.name(StringTable.vfJ(""))
    Adapters._nullable(Adapters._obj(NodeAdapter)).toJson(writer, customScalarAdapters,
        value.node)
  }

  const val LIMIT: Int = 8
}
