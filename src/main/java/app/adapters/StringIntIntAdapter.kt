/*
 * Converts StringIntIntValue to and from three JSON fields: a string and two ints, all required.
 * fromJson stores each matched field as the reader reaches it and builds the value once no further
 * name matches. toJson writes the fields in the order text, first, second.
 */
package app.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object StringIntIntAdapter : Adapter<StringIntIntValue> {
    /**
     * A name's position in this list is the index that selectName returns: 0 for text, 1 for
     * first, 2 for second.
     */
    private val fieldNames: List<String> = listOf(LiteralDecoder.Otc(""), LiteralDecoder.Otc(""), LiteralDecoder.Otc(""))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StringIntIntValue {
        var text: String? = null
        var first: Int? = null
        var second: Int? = null

        while (true) {
            // A field seen twice keeps its last value, and any result other than 0, 1 or 2 stops
            // reading.
            when (reader.selectName(fieldNames)) {
                0 -> text = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> first = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
                2 -> second = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Each !! throws NullPointerException if its field never appeared, so one missing field
        // fails the whole conversion instead of producing a default.
        return StringIntIntValue(
            text = text!!,
            first = first!!,
            second = second!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StringIntIntValue) {
        writer.name(LiteralDecoder.Otc(""))
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.text)
        writer.name(LiteralDecoder.Otc(""))
        Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.first)
        writer.name(LiteralDecoder.Otc(""))
        Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.second)
    }
}
