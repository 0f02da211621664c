/*
 * Maps a JSON object holding one required string to StringValue and back. Unlike
 * NullableTextAdapter, it reads with StringAdapter rather than NullableStringAdapter. write emits
 * just that pair into an object opened by the caller.
 */
package app.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TextAdapter: Adapter<StringValue> {
    private val RESPONSE_NAMES: List<String> = listOf(
        LiteralDecoder.decode("")
    )

    override fun fromJson(`reader`: JsonReader, customScalarAdapters: CustomScalarAdapters):
            StringValue {
        var text: String? = null
        while (true) {
            when (`reader`.selectName(RESPONSE_NAMES)) {
                0 -> text = Adapters.StringAdapter.fromJson(`reader`, customScalarAdapters)
                else -> break
            }
        }
        // If the key never appears, text is still null here and !! throws NullPointerException.
        return StringValue(
            text = text!!
        )
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: StringValue) {
        writer.name(LiteralDecoder.decode(""))
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.text)
    }

    override fun toJson(
        `writer`: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: StringValue
    ) = write(`writer`, customScalarAdapters, `value`)
}
