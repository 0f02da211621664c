/*
 * Converts OptionalStringValue to and from one JSON field whose name comes from LiteralDecoder.Otc
 * and whose value may be null. fromJson reads from the caller's current object, and toJson writes
 * only the name/value pair into an object the caller has already opened.
 */
package app.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object OptionalStringAdapter : Adapter<OptionalStringValue> {
    private val fieldNames: List<String> = listOf(LiteralDecoder.Otc(""))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OptionalStringValue {
        var text: String? = null

        // Any result other than 0 ends the loop, so an absent field leaves text null and yields
        // OptionalStringValue(null) rather than an error.
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> text = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return OptionalStringValue(
            text
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OptionalStringValue) {
        writer.name(LiteralDecoder.Otc(""))
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.text)
    }
}
