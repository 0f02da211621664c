/*
 * Wraps a single optional nested object: fromJson reads the one key in selectionNames through
 * GameNode into a ResourceStrings and stores it in Address, and write puts it back under one name.
 */
package app.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object WrapperAdapter : Adapter<Address> {

    private val selectionNames = listOf(
        StringDecoder.decode(""),
    )

    const val schemaVersion = 8

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): Address {
        var resources: ResourceStrings? = null
        while (true) {
            when (reader.selectName(selectionNames)) {
                // obj() without buffering opens and closes the nested object around GameNode's own
                // parsing, and nullable() turns a JSON null into a null resources.
                0 -> resources = GameNode.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // An absent key and an explicit null both leave resources null, so an empty object still
        // yields an Address.
        return Address(resources)
    }

    fun write(writer: JsonWriter,
              customScalarAdapters: CustomScalarAdapters,
              value: Address) {
        writer.name(StringDecoder.decode(""))
        GameNode.obj().nullable().toJson(writer, customScalarAdapters, value.resources)
    }

    override fun toJson(
        writer: JsonWriter,
        adapters: CustomScalarAdapters,
        value: Address
    ) { write(writer, adapters, value) }
}
