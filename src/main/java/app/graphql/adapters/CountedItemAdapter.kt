/*
 * Converts between a JSON object and CountedItem, which has three fields: a required string, a
 * nullable Int and a nullable nested ItemRef read through NameAndRefAdapter. fromJson fills the
 * fields in whatever order their names arrive and builds the result once selectName returns no
 * listed index. write emits the same three names in a fixed order.
 */
package app.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import models.CountedItem
import models.ItemRef

object CountedItemAdapter : Adapter<CountedItem> {
    init {
        StringTable.key = 5252
    }
    /**
     * Entries match by position: indexes 0, 1 and 2 in fromJson, and the three write calls, follow
     * this list.
     */
    private val selectNames = listOf(
        StringTable.decode(""),
        StringTable.decode(""),
        StringTable.decode("")
    )
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CountedItem {
        var field1: String? = null
        var field2: Int? = null
        var field3: ItemRef? = null
        while (true) {
            when (reader.selectName(selectNames)) {
                0 -> {
                    field1 = StringAdapter.fromJson(reader, customScalarAdapters)
                }
                1 -> {
                    field2 = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                }
                2 -> {
                    // obj(true) wraps NameAndRefAdapter in a buffered object adapter, and
                    // nullable() turns a JSON null into a null ref. The cast only narrows the
                    // declared type.
                    field3 = NameAndRefAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters) as ItemRef?
                }
                else -> {
                    // name uses !!, so an object without the first field throws
                    // NullPointerException. count and ref simply stay null when absent, and a
                    // repeated name keeps the last value read.
                    return CountedItem(
                        name = field1!!,
                        count = field2,
                        ref = field3
                    )
                }
            }
        }
    }
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CountedItem) {
        write(writer, customScalarAdapters, value)
    }

    private fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CountedItem) {
        writer.name(StringTable.decode(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name(StringTable.decode(""))
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.count)
        writer.name(StringTable.decode(""))
        NameAndRefAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.ref)
    }
}
