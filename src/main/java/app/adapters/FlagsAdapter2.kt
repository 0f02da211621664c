/*
 * Maps a JSON object with an optional text and two required booleans to Flags and back. fromJson
 * collects whichever of the three keys appear, in any order, and then builds Flags. write emits
 * the three pairs without opening or closing the object, so callers wrap it, for example through
 * obj().
 */
package app.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object FlagsAdapter2: Adapter<Flags> {
    private val RESPONSE_NAMES: List<String> = listOf(
        LiteralDecoder.decode(""), LiteralDecoder.decode(""), LiteralDecoder.decode("")
    )

    override fun fromJson(`reader`: JsonReader, customScalarAdapters: CustomScalarAdapters):
            Flags {
        var text: String? = null
        var flag1: Boolean? = null
        var flag2: Boolean? = null
        while (true) {
            // Indexes 0, 1 and 2 follow the order of RESPONSE_NAMES; any other result from
            // selectName ends the loop.
            when (`reader`.selectName(RESPONSE_NAMES)) {
                0 -> text = Adapters.NullableStringAdapter.fromJson(`reader`, customScalarAdapters)
                1 -> flag1 = Adapters.BooleanAdapter.fromJson(`reader`, customScalarAdapters)
                2 -> flag2 = Adapters.BooleanAdapter.fromJson(`reader`, customScalarAdapters)
                else -> break
            }
        }
        // Both flags must have been present, because a missing one is still null here and !!
        // throws NullPointerException, while a missing text simply stays null.
        return Flags(
            flag1 = flag1!!,
            flag2 = flag2!!,
            text = text
        )
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Flags) {
        writer.name(LiteralDecoder.decode(""))
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.text)
        writer.name(LiteralDecoder.decode(""))
        Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.flag1)
        writer.name(LiteralDecoder.decode(""))
        Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.flag2)
    }

    override fun toJson(
        `writer`: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: Flags
    ) = write(`writer`, customScalarAdapters, `value`)
}
