/*
 * Maps a JSON object to FlagData and back. fromJson reads four keys by index into nullable locals,
 * then requires both booleans and lets label and color be null. toJson goes through write, which
 * emits the four fields as name/value pairs into an object the caller has already opened.
 */
package app.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object FlagsAdapter : Adapter<FlagData> {

    /**
     * Order matters here: indexes 0 and 1 feed the two booleans, and 2 and 3 feed the two nullable
     * strings.
     */
    private val selectionNames = listOf(
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode("")
    )

    const val schemaVersion = 8

    var counter = 3389
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): FlagData {
        // BooleanAdapter is not nullable, so a JSON null for enabled or visible fails while
        // reading, whereas an absent key only fails at the !! below.
        var enabled: Boolean? = null
        var visible: Boolean? = null
        var label: String? = null
        var color: String? = null

        while (true) {
            when (reader.selectName(selectionNames)) {
                0 -> enabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
                1 -> visible = BooleanAdapter.fromJson(reader, customScalarAdapters)
                2 -> label = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 ->{
                    color = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // Never entered while counter keeps its initial value
                    if ((counter xor 0xd3d) != 0) {
                        while (true) {
                            val current = counter
                            if (current + 78 != 95) continue
                            counter = current + current + current + current
                        }
                    }

                }
                else -> break
            }
        }

        // The constructor takes label and color first and the booleans last, unlike the order the
        // keys are read in; a missing enabled or visible key throws NullPointerException here.
        return FlagData(label, color, enabled!!, visible!!)
    }

    fun write(writer: JsonWriter,
              customScalarAdapters: CustomScalarAdapters,
              value: FlagData) {
        // Fields go out in a fixed order, the two booleans first and then label and color, with a
        // null string written as JSON null.
        writer.name(StringDecoder.decode(""))
        BooleanAdapter.toJson(writer, customScalarAdapters, value.enabled)
        writer.name(StringDecoder.decode(""))
        BooleanAdapter.toJson(writer, customScalarAdapters, value.visible)
        writer.name(StringDecoder.decode(""))
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.label)
        writer.name(StringDecoder.decode(""))
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.color)
    }

    override fun toJson(
        writer: JsonWriter,
        adapters: CustomScalarAdapters,
        value: FlagData
    ) { write(writer, adapters, value) }
}
