/*
 * Converts a BooleanHolder to and from one optional boolean field of a JSON object. Neither method
 * opens or closes the object, so the caller must already be inside it when reading and writing.
 */
package app.graphql.adapters

import app.graphql.types.BooleanHolder
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/** Adapter for [app.graphql.types.BooleanHolder]. */
object BooleanHolderAdapter : Adapter<BooleanHolder> {
    /**
     * Runs once, when the object is first used, and before RESPONSE_NAMES is built, because object
     * initializers run in the order they appear in the text.
     */
    init {
        e7.KgE = 5252
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BooleanHolder {
        var flag: Boolean? = null
        while (true) {
            // selectName gives the position of the matched name in RESPONSE_NAMES, so 0 is the
            // only field. Any other result ends the loop, and an absent field leaves flag null.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> flag = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return BooleanHolder(flag)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BooleanHolder) {
        writer.name(e7.vfJ(""))
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.flag)
    }

    private val RESPONSE_NAMES = listOf(e7.vfJ(""))

    const val VERSION: Int = 8
}
