/*
 * Moves a single required string between JSON and SingleValue. It reads the one known field in a
 * loop and writes that field into an object the caller has opened.
 */
package app.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object SingleValueAdapter : Adapter<SingleValue> {
    private val rootFields = listOf(
        StringDecoder.decode(""),
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SingleValue {
        var content: String? = null

        while (true) {
            when (reader.selectName(rootFields)) {
                0 -> content = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // If the field never appears, content is still null and the assertion throws, so a
        // SingleValue is never built without content.
        return SingleValue(
            content = content!!,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SingleValue) {
        writer.name(StringDecoder.decode(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.content)
    }
}
