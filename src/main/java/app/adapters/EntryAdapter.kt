/*
 * Turns one JSON object into an Entry and back, reading the name field here and leaving every
 * other field of that same object to EntryDetailsAdapter. fromJson scans for the name first, then
 * rewinds the reader and passes the whole object to the details adapter. write emits the name pair
 * and then lets EntryDetailsAdapter append its own pairs into the same object, which the caller
 * has already opened.
 */
package app.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object EntryAdapter: Adapter<Entry> {
    private val RESPONSE_NAMES: List<String> = listOf(
        LiteralDecoder.decode("")
    )

    override fun fromJson(`reader`: JsonReader, customScalarAdapters: CustomScalarAdapters):
            Entry {
        var name: String? = null
        while (true) {
            when (`reader`.selectName(RESPONSE_NAMES)) {
                0 -> name = Adapters.StringAdapter.fromJson(`reader`, customScalarAdapters)
                else -> break
            }
        }
        // A missing name stops decoding here with IllegalStateException, so EntryDetailsAdapter
        // never reads the object.
        if (name == null) {
            throw IllegalStateException(LiteralDecoder.decode("").toString())
        }
        // Read the same object again from its start for the details
        val `value0` = reader.run {rewind(); EntryDetailsAdapter.fromJson(this, customScalarAdapters)}
        return Entry(
            details = `value0`,
            name = name
        )
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Entry) {
        writer.name(LiteralDecoder.decode(""))
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.name)
        EntryDetailsAdapter.write(writer, customScalarAdapters, value.details)
    }

    override fun toJson(
        `writer`: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: Entry
    ) = write(`writer`, customScalarAdapters, `value`)
}
