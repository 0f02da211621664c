/*
 * Maps RequiredStringHolder to and from one required string field in a JSON object framed by the
 * caller. Reading requires the field to be present and non-null, and writing emits it under its
 * single name.
 */
package app.graphql.adapters

import app.graphql.types.RequiredStringHolder
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/** Adapter for [app.graphql.types.RequiredStringHolder]. */
object RequiredStringHolderAdapter : Adapter<RequiredStringHolder> {
    init {
        e7.KgE = 5252
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RequiredStringHolder {
        var string: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // StringAdapter is the non-nullable string adapter, so a JSON null here fails
                // inside that adapter rather than being stored.
                0 -> string = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If the name never appears, string is still null and the !! throws NullPointerException.
        return RequiredStringHolder(
            string = string!!,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RequiredStringHolder) {
        writer.name(e7.vfJ(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.string)
    }

    private val RESPONSE_NAMES: List<String> = listOf(e7.vfJ(""))

    const val VERSION: Int = 8
}
