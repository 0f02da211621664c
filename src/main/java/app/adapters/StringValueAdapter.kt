/*
 * Converts StringValue to and from one required JSON string field named by LiteralDecoder.Otc.
 * fromJson reads from the caller's current object, and toJson writes only the name/value pair.
 */
package app.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object StringValueAdapter : Adapter<StringValue> {
    private val fieldNames: List<String> = listOf(LiteralDecoder.Otc(""))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StringValue {
        var text: String? = null

        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> text = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // If the field never appeared, text is still null here and !! throws NullPointerException,
        // unlike the nullable handling in OptionalStringAdapter.
        return StringValue(
            text!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StringValue) {
        writer.name(LiteralDecoder.Otc(""))
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.text)
    }
}
