/*
 * Reads and writes MetaData, whose two fields are both optional. fromJson fills version and note
 * from keys matched by index in selectionNames and builds the result with no null checks, so an
 * empty JSON object yields MetaData(null, null). toJson calls write, which adds both fields to an
 * object that is already open.
 */
package app.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object MetaAdapter : Adapter<MetaData> {

    private val selectionNames = listOf(
        StringDecoder.decode(""),
        StringDecoder.decode("")
    )

    const val schemaVersion = 8

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): MetaData {
        var version: Int? = null

        var note: String? = null

        while (true) {
            when (reader.selectName(selectionNames)) {
                // A key outside selectionNames is skipped by selectName rather than ending the
                // loop; only running out of keys returns -1.
                0 -> version = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                1 -> note = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return MetaData(version, note)
    }

    fun write(writer: JsonWriter,
              customScalarAdapters: CustomScalarAdapters,
              value: MetaData) {
        writer.name(StringDecoder.decode(""))
        // Null fields are still written, as JSON null, so the output always carries both keys.
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.version)
        writer.name(StringDecoder.decode(""))
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.note)
    }

    override fun toJson(
        writer: JsonWriter,
        adapters: CustomScalarAdapters,
        value: MetaData
    ) { write(writer, adapters, value) }
}
