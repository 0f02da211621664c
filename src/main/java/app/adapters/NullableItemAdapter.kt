/*
 * Converts a NullableItem to and from a JSON object that holds one required string and one
 * optional nested object. fromJson gathers both fields into locals in whatever order they arrive
 * and builds the item once selectName finds no listed name. toJson writes both names in
 * RESPONSE_NAMES order into an object that the caller opens and closes.
 */
package app.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * Adapter for [NullableItem].
 */
object NullableItemAdapter : Adapter<NullableItem> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NullableItem {
    var name_: String? = null
    var item_: ItemPayload2? = null
    loop@while (true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> {
          name_ = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        1 -> {
          // obj(true) buffers the nested object so ItemObjectAdapter can rewind inside it, and
          // nullable() turns a JSON null into a null item.
          item_ = ItemObjectAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        }
        else -> break@loop
      }
    }
    // If the string field never appeared, name_ is still null and !! throws a
    // NullPointerException, while an absent item just stays null.
    return NullableItem(
      name = name_!!,
      item = item_
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NullableItem) {
    writer.name(StringDecoder.decode(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name(StringDecoder.decode(""))
    ItemObjectAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.item)
  }

  private val RESPONSE_NAMES: List<String> = listOf(
    StringDecoder.decode(""),
    StringDecoder.decode(""),
  )
}
