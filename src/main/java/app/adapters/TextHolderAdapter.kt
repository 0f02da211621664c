/*
 * Converts between a JSON object and TextHolder, which holds a required string and an optional
 * nested object read by NullableTextAdapter. fromJson collects both in any order before building
 * the result. write emits the string pair and then the nested object, which obj() opens and closes
 * around NullableTextAdapter's single pair.
 */
package app.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object TextHolderAdapter: Adapter<TextHolder> {
    private val RESPONSE_NAMES: List<String> = listOf(
        LiteralDecoder.decode(""), LiteralDecoder.decode("")
    )

    override fun fromJson(`reader`: JsonReader, customScalarAdapters: CustomScalarAdapters):
            TextHolder {
        var text1: String? = null
        var text3: TextValue? = null
        while (true) {
            when (`reader`.selectName(RESPONSE_NAMES)) {
                0 -> text1 = Adapters.StringAdapter.fromJson(`reader`, customScalarAdapters)
                // nullable() turns a JSON null for the nested object into a null text3 without
                // calling NullableTextAdapter.
                1 -> text3 = NullableTextAdapter.obj().nullable().fromJson(`reader`, customScalarAdapters)
                else -> break
            }
        }
        // Only text1 is required, and if it is absent the !! throws NullPointerException.
        return TextHolder(
            text1 = text1!!,
            text3 = text3
        )
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: TextHolder) {
        writer.name(LiteralDecoder.decode(""))
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.text1)
        writer.name(LiteralDecoder.decode(""))
        NullableTextAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.text3)
    }

    override fun toJson(
        `writer`: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: TextHolder
    ) = write(`writer`, customScalarAdapters, `value`)
}
