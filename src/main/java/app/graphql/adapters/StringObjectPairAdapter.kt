/*
 * Maps StringObjectPair to and from a JSON object with a required string field and an optional
 * nested object field handled by NestedPayloadAdapter. Unlike the nested-record adapters, it reads
 * both fields in one pass with no rewind, and writes them as two named fields.
 */
package app.graphql.adapters

import app.graphql.types.StringObjectPair
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/** Adapter for [app.graphql.types.StringObjectPair]: a product type whose second member is an object type. */
object StringObjectPairAdapter : Adapter<StringObjectPair> {
    init {
        e7.KgE = 5252
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StringObjectPair {
        var string: String? = null
        var nestedObject: app.graphql.types.NestedObject? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> string = StringAdapter.fromJson(reader, customScalarAdapters)
                // Index 1 is the nested object. A JSON null stays null through nullable();
                // otherwise obj(true) frames the object around NestedPayloadAdapter.
                1 -> nestedObject = NestedPayloadAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Only string is forced with !!. A missing nested object name is accepted and leaves
        // nestedObject null.
        return StringObjectPair(string!!, nestedObject)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StringObjectPair) {
        writer.name(e7.vfJ(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.string)
        writer.name(e7.vfJ(""))
        // A null nestedObject is written as a JSON null under its name, not left out.
        NestedPayloadAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.nestedObject)
    }

    private val RESPONSE_NAMES: List<String> = listOf(e7.vfJ(""), e7.vfJ(""))

    const val VERSION: Int = 8
}
