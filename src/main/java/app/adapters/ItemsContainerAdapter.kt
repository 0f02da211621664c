/*
 * Maps an object with one optional nested item to ItemsContainer and back, handing the nested
 * object to ItemRefAdapter.
 */
package app.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

internal object ItemsContainerAdapter : Adapter<ItemsContainer> {

	private val fieldNames = listOf(StringDecoder.decode(""))

	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ItemsContainer {
		var item: ItemRef? = null
		while (true) {
			when (reader.selectName(fieldNames)) {
				// obj(true) buffers the nested object so ItemRefAdapter can rewind within it, and
				// nullable() turns a JSON null into a null item. If the field never appears, item
				// also stays null.
				0 -> item = ItemRefAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
				else -> break
			}
		}

		return ItemsContainer(item)
	}

	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ItemsContainer) {
		writer.name(StringDecoder.decode(""))
		ItemRefAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.item)
	}
}
