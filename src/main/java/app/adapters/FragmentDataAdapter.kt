/*
 * Reads an object whose fragments depend on its runtime type. It first scans for the type name,
 * then rewinds the same object and lets each matching fragment adapter read it again from the
 * start. Writing mirrors this by emitting the type name and then each present fragment's fields
 * into the one enclosing object, so the caller must have opened it.
 */
package app.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

object FragmentDataAdapter : Adapter<FragmentData2> {
    private val rootFields = listOf(
        StringDecoder.decode(""),
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FragmentData2 {
        var typename: String? = null

        while (true) {
            when (reader.selectName(rootFields)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Without a type name neither fragment condition can be checked, so a missing field fails
        // here with IllegalStateException.
        checkNotNull(typename) { StringDecoder.decode("") }

        // Each fragment adapter needs the reader back at the start of the object. Without the
        // rewind it would see only the fields after the type name.
        reader.rewind()
        val data0 = if (possibleTypes(StringDecoder.decode("")).evaluate(
                customScalarAdapters.variables(),
                typename
            )
        ) ConditionalFragmentAdapter.fromJson(
            reader,
            customScalarAdapters,
        ) else null

        reader.rewind()
        val data1 = if (possibleTypes(StringDecoder.decode("")).evaluate(
                customScalarAdapters.variables(),
                typename
            )
        ) FlagValueAdapter.fromJson(
            reader,
            customScalarAdapters,
        ) else null
        return FragmentData2(
            typename = typename,
            conditionalFragment = data0,
            flagValue = data1,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FragmentData2) {
        writer.name(StringDecoder.decode(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)

        value.conditionalFragment?.let { ConditionalFragmentAdapter.toJson(writer, customScalarAdapters, it) }

        value.flagValue?.let { FlagValueAdapter.toJson(writer, customScalarAdapters, it) }
    }
}
