/*
 * Reads a StringNestedPair from a JSON object holding a required string field plus a nested record
 * drawn from that same object, and writes both back into one object. The first pass collects only
 * the string. After the rewind, NestedRecordAdapter reads from the start again. toJson writes the
 * string name first, then NestedRecordAdapter.write adds its output after it.
 */
package app.graphql.adapters

import app.adapters.NestedRecordAdapter
import app.graphql.types.StringNestedPair
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/** Adapter for [app.graphql.types.StringNestedPair]. */
object StringNestedPairAdapter : Adapter<StringNestedPair> {
    init {
        e7.KgE = 5252
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StringNestedPair {
        var string: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> string = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        checkNotNull(string) { e7.vfJ("") }
        // The nested part is read again from the start of the same object.
        reader.rewind()
        // This call must stay after rewind, since the name loop has already moved the reader past
        // the names it read.
        val nested = NestedRecordAdapter.fromJson(reader, customScalarAdapters)
        return StringNestedPair(string, nested)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StringNestedPair) {
        writer.name(e7.vfJ(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.string)
        NestedRecordAdapter.write(writer, customScalarAdapters, value.nested)
    }

    private val RESPONSE_NAMES: List<String> = listOf(e7.vfJ(""))

    const val VERSION: Int = 8
}
