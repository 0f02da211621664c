/*
 * Converts between a JSON object and ConditionalHolder, whose fragment part exists only for some
 * type names. fromJson reads the required string, rewinds, and calls TitledOptionalAdapter only
 * when that string passes a possibleTypes check; otherwise conditional stays null. write mirrors
 * this and emits the fragment fields only when conditional is non-null.
 */
package app.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes
import models.ConditionalFragment
import models.ConditionalHolder

object ConditionalHolderAdapter : Adapter<ConditionalHolder> {
    init {
        StringTable.key = 5252
    }
    private val selectNames = listOf(
        StringTable.decode("")
    )
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ConditionalHolder {
        var name: String? = null
        var conditional: ConditionalFragment? = null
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
        // The name is needed twice: once for the holder and once for the type check below, so a
        // missing name fails before either use.
        name ?: throw IllegalStateException(StringTable.decode("").toString())
        // The fragment fields are read again from the start of the object
        reader.rewind()
        // The fragment is only read when the type name matches
        if (possibleTypes(StringTable.decode("")).evaluate(customScalarAdapters.variables(), name)) {
            conditional = TitledOptionalAdapter.fromJson(reader, customScalarAdapters)
        }
        return ConditionalHolder(
            name = name,
            conditional = conditional
        )
    }
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ConditionalHolder) {
        write(writer, customScalarAdapters, value)
    }

    internal fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ConditionalHolder) {
        writer.name(StringTable.decode(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        // A null conditional writes nothing after the name, which matches a fromJson call where
        // the type check failed.
        if (value.conditional != null) {
            TitledOptionalAdapter.writeValue(writer, customScalarAdapters, value.conditional)
        }
    }
}
