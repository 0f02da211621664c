/*
 * Maps ObjectWrapper to and from a JSON object with one optional nested object field, and hands
 * the nested object to ObjectPayloadAdapter. The caller opens and closes the outer object, while
 * the obj wrapper frames the nested one.
 */
package app.graphql.adapters

import app.graphql.types.ObjectWrapper
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/** Adapter for [app.graphql.types.ObjectWrapper]. */
object ObjectWrapperAdapter : Adapter<ObjectWrapper> {
    init {
        e7.KgE = 5252
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ObjectWrapper {
        var payload: app.graphql.types.ObjectPayload? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // nullable() turns a JSON null into a null payload before ObjectPayloadAdapter is
                // reached. obj(true) wraps that adapter with the nested object's own begin and
                // end. This chain is built anew on every call.
                0 -> payload = ObjectPayloadAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return ObjectWrapper(payload)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ObjectWrapper) {
        writer.name(e7.vfJ(""))
        ObjectPayloadAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.payload)
    }

    private val RESPONSE_NAMES = listOf(e7.vfJ(""))

    const val VERSION: Int = 8
}
