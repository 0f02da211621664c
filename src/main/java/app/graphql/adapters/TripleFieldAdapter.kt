/*
 * Converts between a JSON object and ThreePartItem, which holds two required strings and a
 * nullable nested object read by LinkAdapter. fromJson collects the three fields in any order and
 * builds the item once selectName returns no listed index. write emits them in list order. Unlike
 * the other nested fields in these adapters, LinkAdapter is wrapped with obj() and no buffering.
 */
package app.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import models.LinkTarget
import models.ThreePartItem

object TripleFieldAdapter : Adapter<ThreePartItem> {
    init {
        StringTable.key = 5252
    }
    private val selectNames = listOf(
        StringTable.decode(""),
        StringTable.decode(""),
        StringTable.decode("")
    )
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ThreePartItem {
        var field1: String? = null
        var field2: String? = null
        var field3: LinkTarget? = null
        while (true) {
            when (reader.selectName(selectNames)) {
                0 -> {
                    field1 = StringAdapter.fromJson(reader, customScalarAdapters)
                }
                1 -> {
                    field2 = StringAdapter.fromJson(reader, customScalarAdapters)
                }
                2 -> {
                    // obj() with no argument leaves the nested object unbuffered, so LinkAdapter
                    // reads straight from the reader. nullable() maps a JSON null to a null link.
                    field3 = LinkAdapter.obj().nullable().fromJson(reader, customScalarAdapters) as LinkTarget?
                }
                else -> {
                    // left and right use !!, so a missing one throws NullPointerException. link
                    // stays null when absent, and a repeated name keeps the last value read.
                    return ThreePartItem(
                        left = field1!!,
                        right = field2!!,
                        link = field3
                    )
                }
            }
        }
    }
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ThreePartItem) {
        write(writer, customScalarAdapters, value)
    }

    private fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ThreePartItem) {
        // The three names are written in the same order as selectNames: left, then right, then
        // link.
        writer.name(StringTable.decode(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.left)
        writer.name(StringTable.decode(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.right)
        writer.name(StringTable.decode(""))
        LinkAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.link)
    }
}
