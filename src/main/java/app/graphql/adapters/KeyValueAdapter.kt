/*
 * Converts between a JSON object with two required string fields and StringPair. fromJson accepts
 * the two names in either order and builds the pair once selectName returns no listed index. write
 * emits first and then second.
 */
package app.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import models.StringPair

object KeyValueAdapter : Adapter<StringPair> {
    init {
        StringTable.key = 5252
    }
    /**
     * Position 0 maps to first and position 1 to second, both in fromJson and in the order write
     * uses.
     */
    private val selectNames = listOf(
        StringTable.decode(""),
        StringTable.decode("")
    )
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StringPair {
        var field1: String? = null
        var field2: String? = null
        while (true) {
            when (reader.selectName(selectNames)) {
                0 -> {
                    field1 = StringAdapter.fromJson(reader, customScalarAdapters)
                }
                1 -> {
                    field2 = StringAdapter.fromJson(reader, customScalarAdapters)
                }
                else -> {
                    // Both fields use !!, so an object missing either one throws
                    // NullPointerException instead of returning a partial pair. A duplicated name
                    // keeps the last value read.
                    return StringPair(
                        first = field1!!,
                        second = field2!!
                    )
                }
            }
        }
    }
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StringPair) {
        write(writer, customScalarAdapters, value)
    }

    private fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StringPair) {
        writer.name(StringTable.decode(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.first)
        writer.name(StringTable.decode(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.second)
    }
}
