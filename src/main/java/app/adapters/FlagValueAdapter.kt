/*
 * Converts a one-field boolean object between JSON and FlagValue. fromJson reads fields until the
 * listed name no longer appears, and toJson writes that name and value into an object the caller
 * has already opened.
 */
package app.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object FlagValueAdapter : Adapter<FlagValue> {
    private val rootFields = listOf(
        StringDecoder.decode(""),
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FlagValue {
        var flag: Boolean? = null

        while (true) {
            when (reader.selectName(rootFields)) {
                0 -> flag = BooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A missing field leaves flag null, so the non-null assertion throws NullPointerException
        // instead of defaulting to false.
        return FlagValue(
            flag = flag!!,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FlagValue) {
        writer.name(StringDecoder.decode(""))
        BooleanAdapter.toJson(writer, customScalarAdapters, value.flag)
    }
}
