/*
 * Converts ItemSelection to and from JSON with a required name and an optional nested token
 * object. fromJson collects both by key index and checks only the name. write emits the name and
 * then the token, or JSON null when there is no token.
 */
package app.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object SelectionAdapter : Adapter<ItemSelection> {

    private val selectionNames = listOf(
        StringDecoder.decode(""),
        StringDecoder.decode("")
    )

    const val schemaVersion = 8

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): ItemSelection {
        var name: String? = null

        var token: Token? = null

        while (true) {
            when (reader.selectName(selectionNames)) {
                0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                // nullable() returns null for a JSON null without calling TokenAdapter, and
                // obj(true) reads the nested object into a buffer before TokenAdapter parses it.
                1 -> token = TokenAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return ItemSelection(name!!, token)
    }

    fun write(writer: JsonWriter,
              customScalarAdapters: CustomScalarAdapters,
              value: ItemSelection) {
        writer.name(StringDecoder.decode(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name(StringDecoder.decode(""))
        // The same obj(true).nullable() chain is used for writing, so a null token becomes JSON
        // null and a present one is wrapped in its own object.
        TokenAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.token)
    }

    override fun toJson(
        writer: JsonWriter,
        adapters: CustomScalarAdapters,
        value: ItemSelection
    ) { write(writer, adapters, value) }
}
