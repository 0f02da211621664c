/*
 * Maps a JSON object with one optional string to TextValue and back, and TextHolderAdapter uses it
 * for its nested text3 object. fromJson assigns the value for the single known key, and any other
 * result from selectName ends the loop. write emits only that one pair.
 */
package app.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object NullableTextAdapter: Adapter<TextValue> {
    private val RESPONSE_NAMES: List<String> = listOf(
        LiteralDecoder.decode("")
    )

    override fun fromJson(`reader`: JsonReader, customScalarAdapters: CustomScalarAdapters):
            TextValue {
        var text: String? = null
        while (true) {
            when (`reader`.selectName(RESPONSE_NAMES)) {
                0 -> text = Adapters.NullableStringAdapter.fromJson(`reader`, customScalarAdapters)
                else -> break
            }
        }
        // An absent key and a JSON null both give TextValue(text = null), and nothing here throws
        // for a missing key.
        return TextValue(
            text = text
        )
    }

    fun write(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: TextValue
    ) {
        writer.name(LiteralDecoder.decode(""))
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.text)
    }

    override fun toJson(
        `writer`: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: TextValue
    ) = write(`writer`, customScalarAdapters, `value`)
}
