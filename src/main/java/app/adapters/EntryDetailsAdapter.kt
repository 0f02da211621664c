/*
 * Converts between JSON objects and EntryDetails for Apollo. fromJson pulls seven keys into local
 * variables, matching each key by its index in selectionNames, and then builds the result. toJson
 * passes to write, which emits the same seven fields as name/value pairs. Title, subtitle and code
 * are required, and the other four may be null or absent. write never opens an object, so the
 * caller must have begun one.
 */
package app.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object EntryDetailsAdapter : Adapter<EntryDetails> {

    /**
     * Key names in the index order the when branches in fromJson expect; reordering this list
     * would send values into the wrong fields.
     */
    private val selectionNames = listOf(
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode("")
    )

    const val schemaVersion = 8

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): EntryDetails {
        // Each field starts as null so an absent key can be told apart after the loop; a repeated
        // key simply overwrites the earlier value.
        var title: String? = null
        var subtitle: String? = null
        var data: Any? = null
        var code: String? = null
        var extra: Any? = null
        var tag: Any? = null
        var level: Int? = null

        // selectName skips keys not in selectionNames and returns -1 once the object has no more
        // keys, which ends the loop; a key matching the fourth list entry returns 3 and fills
        // code.
        while (true) {
            when (reader.selectName(selectionNames)) {
                0 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> subtitle = StringAdapter.fromJson(reader, customScalarAdapters)
                // NullableAnyAdapter accepts any JSON value, including a nested object or list, or
                // null.
                2 -> data = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                3 -> code = StringAdapter.fromJson(reader, customScalarAdapters)
                4 -> extra = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                5 -> tag = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                6 -> level = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A missing title, subtitle or code leaves its variable null, and the !! then throws
        // NullPointerException instead of building a partial object.
        return EntryDetails(
            title = title!!,
            subtitle = subtitle!!,
            data = data,
            code = code!!,
            extra = extra,
            tag = tag,
            level = level
        )
    }

    fun write(writer: JsonWriter,
              customScalarAdapters: CustomScalarAdapters,
              value: EntryDetails) {
        writer.name(StringDecoder.decode(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name(StringDecoder.decode(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.subtitle)
        writer.name(StringDecoder.decode(""))
        NullableAnyAdapter.toJson(writer, customScalarAdapters, value.data)
        writer.name(StringDecoder.decode(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.code)
        writer.name(StringDecoder.decode(""))
        NullableAnyAdapter.toJson(writer, customScalarAdapters, value.extra)
        writer.name(StringDecoder.decode(""))
        NullableAnyAdapter.toJson(writer, customScalarAdapters, value.tag)
        writer.name(StringDecoder.decode(""))
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.level)
    }

    override fun toJson(
        writer: JsonWriter,
        adapters: CustomScalarAdapters,
        value: EntryDetails
    ) { write(writer, adapters, value) }
}
