/*
 * Converts between a JSON object and Label, whose only field is an optional name. fromJson loops
 * over the object's keys and keeps the value for the single known name. write emits just that pair
 * into an object the caller has already opened.
 */
package app.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object LabelAdapter2: Adapter<Label> {
    private val RESPONSE_NAMES: List<String> = listOf(
        LiteralDecoder.decode("")
    )

    override fun fromJson(`reader`: JsonReader, customScalarAdapters: CustomScalarAdapters):
            Label {
        var name: String? = null
        while (true) {
            when (`reader`.selectName(RESPONSE_NAMES)) {
                0 -> name = Adapters.NullableStringAdapter.fromJson(`reader`, customScalarAdapters)
                else -> break
            }
        }
        // If the key never appears or holds JSON null, name stays null and Label is still built
        // without an error.
        return Label(
            name = name
        )
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Label) {
        writer.name(LiteralDecoder.decode(""))
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }

    override fun toJson(
        `writer`: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: Label
    ) = write(`writer`, customScalarAdapters, `value`)
}
