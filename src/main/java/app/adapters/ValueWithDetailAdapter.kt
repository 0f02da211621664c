/*
 * Converts a ValueWithDetail by reading one string field and then a detail fragment from the same
 * JSON object. fromJson reads the string, rewinds to the start of the object and hands the object
 * to DetailAdapter. toJson writes the string name and value, then lets DetailAdapter add its
 * fields to that object.
 */
package app.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Adapter for [ValueWithDetail].
 */
object ValueWithDetailAdapter : Adapter<ValueWithDetail> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ValueWithDetail {
    val text = run {
      var _value: kotlin.String? = null
      loop@while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> {
            _value = StringAdapter.fromJson(reader, customScalarAdapters)
          }
          else -> break@loop
        }
      }
      // checkNotNull throws an IllegalStateException with the decoded message when the field never
      // appeared, and it narrows _value to String for the line below.
      checkNotNull(_value) {
        StringDecoder.decode("")
      }
      _value
    }

    // Read the detail fragment from the start of the same object
    reader.rewind()
    // Because of the rewind, DetailAdapter starts from the beginning of the object and can see
    // fields that came before the point where the loop stopped.
    val detail = DetailAdapter.fromJson(reader, customScalarAdapters)

    return ValueWithDetail(text, detail)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ValueWithDetail) {
    // DetailAdapter writes no name of its own before its fields, so those fields sit next to this
    // string in the same JSON object.
    writer.name(StringDecoder.decode(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    // Write the actual detail fragment
    DetailAdapter.toJson(writer, customScalarAdapters, value.detail)
  }

  private val RESPONSE_NAMES: List<String> = listOf(
    StringDecoder.decode(""),
  )
}
