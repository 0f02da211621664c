/*
 * Maps RequiredStringWrapper to and from a JSON object holding one required string, read and
 * written under the single name in RESPONSE_NAMES. Apart from the target type, it follows
 * RequiredStringHolderAdapter step for step.
 */
package app.graphql.adapters

import app.graphql.types.RequiredStringWrapper
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/** Adapter for [app.graphql.types.RequiredStringWrapper]. */
object RequiredStringWrapperAdapter : Adapter<RequiredStringWrapper> {
    init {
        e7.KgE = 5252
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RequiredStringWrapper {
        var string: String? = null
        // The loop ends at the first selectName result other than 0. A repeated name overwrites
        // the earlier value.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> string = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing field shows up as a NullPointerException from !!, not as a typed error.
        return RequiredStringWrapper(
            string = string!!,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RequiredStringWrapper) {
        writer.name(e7.vfJ(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.string)
    }

    private val RESPONSE_NAMES = listOf(e7.vfJ(""))

    const val VERSION: Int = 8
}
