/*
 * Maps an order object to NodeAdapter values with five fields: an int id, a status enum, a
 * required user id string, an optional total string and an optional list of ItemEntry objects.
 * fromJson fills local variables as selectName reports each index and stops at the first other
 * result. toJson writes the same fields back in index order, so both methods must keep the
 * index-to-field mapping in step.
 */
package app.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.adapters.ValueReader
import app.graphql.type.Status

object OrderItemAdapter : Adapter<NodeAdapter> {
    private val RESPONSE_NAMES = listOf(g5_2.Otc(""), g5_2.Otc(""), g5_2.Otc(""), g5_2.Otc(""), g5_2.Otc(""))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NodeAdapter {
        var id: Int? = null
        var status: Status? = null
        var userId: String? = null
        var total: String? = null
        var items: List<ItemEntry?>? = null
        
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
                1 -> {
                    // Status is first read as a string through ValueReader and only then mapped by
                    // Status.safeValueOf. toJson writes rawValue back directly instead of going
                    // through an adapter.
                    val statusString = ValueReader.readString(reader, g5_2.Otc(""), customScalarAdapters, g5_2.Otc(""))
                    status = Status.safeValueOf(statusString)
                }
                2 -> userId = StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> total = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // Both the list and each element are nullable, so items may be null, and a present
                // array may hold null entries, e.g. [{...}, null].
                4 -> items = ItemEntryAdapter.obj().nullable().list().nullable()
                    .fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // id, status and userId are required and throw through !! if they end up null. total and
        // items may stay null.
        return NodeAdapter(
            id = id!!,
            status = status!!,
            userId = userId!!,
            total = total,
            items = items
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NodeAdapter) {
        writer.name(g5_2.Otc(""))
        IntAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name(g5_2.Otc(""))
        writer.value(value.status.rawValue)
        writer.name(g5_2.Otc(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.userId)
        writer.name(g5_2.Otc(""))
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.total)
        writer.name(g5_2.Otc(""))
        ItemEntryAdapter.obj().nullable().list().nullable()
            .toJson(writer, customScalarAdapters, value.items)
    }
}
