/*
 * Converts between a JSON object holding one required string and NameHolder. write is internal, so
 * code elsewhere in the module can call it directly to emit the field into an object it has
 * already opened.
 */
package app.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import models.NameHolder

object NameHolderAdapter : Adapter<NameHolder> {
    init {
        StringTable.key = 5252
    }
    private val selectNames = listOf(
        StringTable.decode("")
    )
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NameHolder {
        var field1: String? = null
        while (true) {
            when (reader.selectName(selectNames)) {
                0 -> {
                    field1 = StringAdapter.fromJson(reader, customScalarAdapters)
                }
                else -> {
                    // An absent field fails at !! with NullPointerException, and a repeated field
                    // keeps the last value read.
                    return NameHolder(
                        name = field1!!
                    )
                }
            }
        }
    }
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NameHolder) {
        write(writer, customScalarAdapters, value)
    }

    internal fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NameHolder) {
        // There is no beginObject or endObject here, so the caller must open and close the
        // surrounding object.
        writer.name(StringTable.decode(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
}
