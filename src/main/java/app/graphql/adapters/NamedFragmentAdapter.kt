/*
 * Converts between a JSON object and ItemNode, which pairs a string field with a Fragment parsed
 * from the same object. fromJson scans for the string, requires it, rewinds, and hands the whole
 * object to FragmentAdapter. write emits the string and then lets FragmentAdapter write its fields
 * into the same object.
 */
package app.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import fragments.Fragment
import app.adapters.FragmentAdapter
import models.ItemNode

object NamedFragmentAdapter : Adapter<ItemNode> {
    init {
        StringTable.key = 5252
    }
    private val selectNames = listOf(
        StringTable.decode("")
    )
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ItemNode {
        var name: String? = null
        var fragment: Fragment? = null
        while (true) {
            when (reader.selectName(selectNames)) {
                0 -> {
                    name = StringAdapter.fromJson(reader, customScalarAdapters)
                }
                else -> {
                    break
                }
            }
        }
        // This check comes before the rewind, so a missing name fails without calling
        // FragmentAdapter.
        name ?: throw IllegalStateException(StringTable.decode("").toString())
        // The fragment fields are read again from the start of the object
        reader.rewind()
        // After the rewind, FragmentAdapter sees the object from its first field again, including
        // the name already read above.
        fragment = FragmentAdapter.fromJson(reader, customScalarAdapters)
        return ItemNode(
            name = name,
            fragment = fragment
        )
    }
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ItemNode) {
        write(writer, customScalarAdapters, value)
    }

    internal fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ItemNode) {
        writer.name(StringTable.decode(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        // The fragment fields are appended after the name with no key of their own.
        FragmentAdapter.toJson(writer, customScalarAdapters, value.fragment)
    }
}
