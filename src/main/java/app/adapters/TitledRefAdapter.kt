/*
 * Parses an object that carries a required username plus a fragment that RefDataAdapter reads from
 * the same fields. The reader is rewound after the username is found so that RefDataAdapter sees
 * the whole object.
 */
package app.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TitledRefAdapter : Adapter<TitledRef> {
    private val rootFields = listOf(
        StringDecoder.decode(""),
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TitledRef {
        var username: String? = null

        while (true) {
            when (reader.selectName(rootFields)) {
                0 -> username = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A missing username stops parsing with IllegalStateException before RefDataAdapter runs.
        checkNotNull(username) { StringDecoder.decode("") }

        reader.rewind()
        val child = RefDataAdapter.fromJson(
            reader,
            customScalarAdapters,
        )
        return TitledRef(
            username = username,
            child = child,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TitledRef) {
        writer.name(StringDecoder.decode(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.username)

        // The child's fields are written straight after username into the same object, with no
        // nested wrapper, matching how fromJson read them from one object.
        RefDataAdapter.toJson(writer, customScalarAdapters, value.child)
    }
}
