/*
 * Converts between a JSON object and AlertHolder. fromJson first scans the object for one required
 * string field, then rewinds the reader so AlertFieldsAdapter can parse the fragment fields from
 * the same object. write does the same in reverse: it emits the string field and then lets
 * AlertFieldsAdapter add its fields into that object.
 */
package app.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFieldsAdapter
import models.AlertHolder

object AlertFragmentAdapter : Adapter<AlertHolder> {
    /**
     * Kotlin runs init blocks and property initializers in the order they are written, so this key
     * is set before the decode call in selectNames runs.
     */
    init {
        StringTable.key = 5252
    }
    private val selectNames = listOf(
        StringTable.decode("")
    )
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlertHolder {
        var name: String? = null
        var fields: AlertFields? = null
        while (true) {
            when (reader.selectName(selectNames)) {
                0 -> {
                    name = StringAdapter.fromJson(reader, customScalarAdapters)
                }
                else -> {
                    break
                }
            }
        }
        // A missing string field fails here with IllegalStateException, before any fragment
        // parsing starts.
        name ?: throw IllegalStateException(StringTable.decode("").toString())
        // The fragment fields are read again from the start of the object
        reader.rewind()
        fields = AlertFieldsAdapter.fromJson(reader, customScalarAdapters)
        return AlertHolder(
            name = name,
            fields = fields
        )
    }
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AlertHolder) {
        write(writer, customScalarAdapters, value)
    }

    internal fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AlertHolder) {
        writer.name(StringTable.decode(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        // The fragment fields go into the same object right after the string field, with no key of
        // their own; no beginObject or endObject appears here, so the caller opens and closes the
        // object.
        AlertFieldsAdapter.toJson(writer, customScalarAdapters, value.fields)
    }
}
