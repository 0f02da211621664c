/*
 * Wraps one optional Node under a single field, reading it through NodeAdapter and writing it back
 * the same way.
 */
package app.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

internal object NodeWrapperAdapter : Adapter<NodeWrapper> {

	private val fieldNames = listOf(StringDecoder.decode(""))

	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NodeWrapper {
		var node: Node? = null
		while (true) {
			when (reader.selectName(fieldNames)) {
				0 -> node = NodeAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
				else -> break
			}
		}

		return NodeWrapper(node)
	}

	/**
	 * The field name is always written. A null node becomes a JSON null value, while a non-null
	 * node is emitted as its own nested object.
	 */
	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NodeWrapper) {
		writer.name(StringDecoder.decode(""))
		NodeAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
	}
}
