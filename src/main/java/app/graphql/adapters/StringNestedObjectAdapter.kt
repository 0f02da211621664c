/*
 * Reads a StringNestedObject as one required string field plus attributes taken from the same JSON
 * object, and writes both into one object. fromJson makes two passes: first the name loop, then
 * AttributesAdapter after a rewind. toJson writes the string field, then lets
 * AttributesAdapter.write add its output to that same object without writing a name of its own.
 */
package app.graphql.adapters

import app.adapters.AttributesAdapter
import app.graphql.types.StringNestedObject
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/** Adapter for [app.graphql.types.StringNestedObject]. */
object StringNestedObjectAdapter : Adapter<StringNestedObject> {
    init {
        e7.KgE = 5252
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StringNestedObject {
        var string: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> string = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Checking here makes a missing string fail with IllegalStateException before the second
        // pass over the object begins.
        checkNotNull(string) { e7.vfJ("") }
        // The attributes are read again from the start of the same object.
        reader.rewind()
        val attributes = AttributesAdapter.fromJson(reader, customScalarAdapters)
        return StringNestedObject(string, attributes)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StringNestedObject) {
        writer.name(e7.vfJ(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.string)
        AttributesAdapter.write(writer, customScalarAdapters, value.attributes)
    }

    private val RESPONSE_NAMES: List<String> = listOf(e7.vfJ(""))

    const val VERSION: Int = 8
}
