/*
 * Reads and writes an ItemWrapper holding one field whose value is null or an object read by
 * PayloadAdapter. fromJson loops until no name from fieldNames remains. When the field is missing,
 * it returns a wrapper with a null payload.
 */
package app.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import y3.ItemPayload
import y3.ItemWrapper

object OptionalWrapperAdapter: Adapter<ItemWrapper> {
  init {
    StringTable.KgE = 5252
  }

  private val fieldNames: List<String> =
      listOf(StringTable.vfJ(""))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ItemWrapper {
    var payload: ItemPayload? = null
    while(true) {
      when (reader.selectName(fieldNames)) {
        // The true flag has _obj buffer the nested object before PayloadAdapter reads it, which
        // lets adapters beneath it rewind within that object.
        0 -> payload = Adapters._nullable(Adapters._obj(PayloadAdapter, true)).fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    return ItemWrapper(
      payload = payload
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ItemWrapper
  ) {
    writer.name(StringTable.vfJ(""))
    // The field name is written even when payload is null, so the output always has this key.
    Adapters._nullable(Adapters._obj(PayloadAdapter, true)).toJson(writer, customScalarAdapters,
        value.payload)
  }
  const val LIMIT: Int = 8
}
