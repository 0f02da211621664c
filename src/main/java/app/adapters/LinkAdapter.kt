/*
 * Reads and writes a Link made of a required string type and an optional nested Image, which is
 * handed to ImageAdapter. fromJson loops on selectName until it gets an unhandled result, and
 * toJson writes the two pairs in the same index order.
 */
package app.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object LinkAdapter : Adapter<Link> {
    private val RESPONSE_NAMES = listOf(g5_2.Otc(""), g5_2.Otc(""))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Link {
        var type: String? = null
        var image: Image? = null
        
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> type = StringAdapter.fromJson(reader, customScalarAdapters)
                // The nullable wrapper turns a JSON null here into a null image. obj(true) is the
                // buffered form of the object wrapper around ImageAdapter.
                1 -> image = ImageAdapter.obj(true).nullable().
                fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // Only type is forced with !!, so a missing type throws while a missing image stays null.
        return Link(
            type = type!!,
            image = image
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Link) {
        writer.name(g5_2.Otc(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.type)
        writer.name(g5_2.Otc(""))
        ImageAdapter.obj(true).nullable().
        toJson(writer, customScalarAdapters, value.image)
    }
}
