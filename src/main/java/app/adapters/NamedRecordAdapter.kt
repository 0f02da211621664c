/*
 * Reads a NamedRecord in two passes over one JSON object. The first pass pulls only the name, then
 * the reader is rewound and RecordDetailsAdapter parses the same object for the details. write
 * mirrors this by putting the name and the details' fields side by side in one object rather than
 * nesting them.
 */
package app.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object NamedRecordAdapter : Adapter<NamedRecord> {

    private val selectionNames = listOf(
        StringDecoder.decode(""),
    )

    const val schemaVersion = 8

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): NamedRecord {
        var name: String? = null


        while (true) {
            when (reader.selectName(selectionNames)) {
                0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The name check comes before the rewind, so a record without a name fails before the
        // details adapter runs.
        if (name == null) error(StringDecoder.decode(""))

        // The details are read from the start of the same object
        reader.rewind()
        val details = RecordDetailsAdapter.fromJson(reader, customScalarAdapters)

        return NamedRecord(name, details)
    }

    fun write(writer: JsonWriter,
              customScalarAdapters: CustomScalarAdapters,
              value: NamedRecord) {
        writer.name(StringDecoder.decode(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        // The details' fields are added to the same object as the name, matching the single object
        // that fromJson reads.
        RecordDetailsAdapter.write(writer, customScalarAdapters, value.details)
    }

    override fun toJson(
        writer: JsonWriter,
        adapters: CustomScalarAdapters,
        value: NamedRecord
    ) { write(writer, adapters, value) }
}
