/*
 * Reads and writes LabelData as a JSON object with a required name and an optional description.
 * fromJson loops over the known keys until selectName reports none are left. toJson hands off to
 * write, which emits both fields without opening or closing the object.
 */
package app.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object LabelAdapter : Adapter<LabelData> {

    private val selectionNames = listOf(
        StringDecoder.decode(""),
        StringDecoder.decode("")
    )

    const val schemaVersion = 8

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): LabelData {
        var name: String? = null

        var description: String? = null

        while (true) {
            when (reader.selectName(selectionNames)) {
                // StringAdapter rejects a JSON null here, while an absent key shows up as a
                // NullPointerException from name!! below.
                0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // description stays null when its key is absent or explicitly null.
        return LabelData(name!!, description)
    }

    fun write(writer: JsonWriter,
              customScalarAdapters: CustomScalarAdapters,
              value: LabelData) {
        writer.name(StringDecoder.decode(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name(StringDecoder.decode(""))
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    }

    override fun toJson(
        writer: JsonWriter,
        adapters: CustomScalarAdapters,
        value: LabelData
    ) { write(writer, adapters, value) }
}
