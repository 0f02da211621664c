/*
 * Converts between a JSON object with one nullable nested object and SingleRef. The nested object
 * goes to ObjectRefAdapter through a buffered, nullable wrapper, and fromJson and write use the
 * same chain so the written shape reads back the same way.
 */
package app.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import models.ObjectRef
import models.SingleRef

object SingleRefAdapter : Adapter<SingleRef> {
    init {
        StringTable.key = 5252
    }
    private val selectNames = listOf(
        StringTable.decode("")
    )
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SingleRef {
        var field1: ObjectRef? = null
        while (true) {
            when (reader.selectName(selectNames)) {
                0 -> {
                    // obj(true) buffers the nested object before ObjectRefAdapter reads it, and
                    // nullable() maps a JSON null to a null ref.
                    field1 = ObjectRefAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters) as ObjectRef?
                }
                else -> {
                    // A missing field is not an error here; ref simply stays null.
                    return SingleRef(
                        ref = field1
                    )
                }
            }
        }
    }
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SingleRef) {
        write(writer, customScalarAdapters, value)
    }

    private fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SingleRef) {
        writer.name(StringTable.decode(""))
        // A null ref is written as a JSON null under the field name.
        ObjectRefAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.ref)
    }
}
