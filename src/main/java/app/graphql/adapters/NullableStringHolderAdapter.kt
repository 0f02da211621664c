/*
 * Maps NullableStringHolder to and from one optional string field of a JSON object opened by the
 * caller. Both a missing name and a JSON null give a holder whose string is null. toJson always
 * writes the name, followed by null when the value is null.
 */
package app.graphql.adapters

import app.graphql.types.NullableStringHolder
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object NullableStringHolderAdapter : Adapter<NullableStringHolder> {
    init {
        e7.KgE = 5252
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NullableStringHolder {
        var string: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> string = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return NullableStringHolder(
            string = string,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NullableStringHolder) {
        writer.name(e7.vfJ(""))
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.string)
    }

    private val RESPONSE_NAMES: List<String> = listOf(e7.vfJ(""))

    /**
     * Because this is const, its value is copied into any code that reads it at compile time, so
     * changing it means recompiling those callers.
     */
    const val VERSION: Int = 8
}
