/*
 * Converts between a JSON object and ItemList, whose only field is a nullable list of nullable
 * objects. Each element is handled by GameAdapter through a buffered obj wrapper. fromJson returns
 * as soon as selectName gives anything other than index 0, so a missing field yields items = null.
 */
package app.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import models.ItemList

object ItemListAdapter : Adapter<ItemList> {
    init {
        StringTable.key = 5252
    }
    private val selectNames = listOf(
        StringTable.decode("")
    )
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ItemList {
        var field1: List<*>? = null
        while (true) {
            when (reader.selectName(selectNames)) {
                0 -> {
                    // Read the adapter chain from the inside out: each element may be null, and
                    // the array itself may be null. For example, an array of one object and one
                    // null gives a list holding one GameAdapter result and one null.
                    field1 = GameAdapter.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters) as List<*>?
                }
                else -> {
                    return ItemList(
                        items = field1
                    )
                }
            }
        }
    }
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ItemList) {
        write(writer, customScalarAdapters, value)
    }

    private fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ItemList) {
        writer.name(StringTable.decode(""))
        // This is the same chain as in fromJson, so the written shape reads back the same way.
        GameAdapter.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.items)
    }
}
