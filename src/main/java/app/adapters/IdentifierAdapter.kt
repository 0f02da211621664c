/*
 * Converts an Identifier to and from JSON with a single string field: it is read through a
 * selectName loop and written back as one name/value pair.
 */
package app.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object IdentifierAdapter : Adapter<Identifier> {
    private val RESPONSE_NAMES = listOf(g5_2.Otc(""))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Identifier {
        var id: String? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // If the field never appears, id stays null and the !! throws. A repeated field keeps its
        // last value.
        return Identifier(
            id = id!!
        )
    }

    /**
     * Writes no beginObject or endObject, so the caller must already have opened the enclosing
     * object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Identifier) {
        writer.name(g5_2.Otc(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
}
