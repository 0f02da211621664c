/*
 * Decodes and encodes MultiFieldData, an object with six fields: one of any JSON type, one
 * required string, three optional strings and one optional nested object. fromJson accepts the
 * fields in whatever order they arrive and stores each by its index in rootFields, while toJson
 * writes all six in that list's order.
 */
package app.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object MultiFieldAdapter : Adapter<MultiFieldData> {
    /**
     * The order here fixes the index that each branch of fromJson matches, so inserting or
     * reordering an entry shifts which variable each field lands in.
     */
    private val rootFields = listOf(
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MultiFieldData {
        var any: Any? = null
        var name: String? = null
        var string_0: String? = null
        var string_1: String? = null
        var string_2: String? = null
        var without: NestedRef? = null

        // selectName returns the index of the next field found in rootFields, or -1 once none
        // remains, which exits the loop. A field absent from the JSON keeps its null starting
        // value.
        while (true) {
            when (reader.selectName(rootFields)) {
                0 -> any = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> string_0 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> string_1 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                4 -> string_2 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                5 -> without = NestedRefAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // name is the only required field, so its absence throws NullPointerException while the
        // other five accept null.
        return MultiFieldData(
            any = any,
            name = name!!,
            string_0 = string_0,
            string_1 = string_1,
            string_2 = string_2,
            without = without,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MultiFieldData) {
        writer.name(StringDecoder.decode(""))
        NullableAnyAdapter.toJson(writer, customScalarAdapters, value.any)

        writer.name(StringDecoder.decode(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.name)

        writer.name(StringDecoder.decode(""))
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.string_0)

        writer.name(StringDecoder.decode(""))
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.string_1)

        writer.name(StringDecoder.decode(""))
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.string_2)

        // nullable() writes a JSON null when without is null, and obj(true) wraps
        // NestedRefAdapter's fields in their own object.
        writer.name(StringDecoder.decode(""))
        NestedRefAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.without)
    }
}
