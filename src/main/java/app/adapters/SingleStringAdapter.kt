/*
 * Converts a SingleStringPayload to and from a JSON object with one required string field.
 * fromJson loops until the reader reports no listed name, keeping the last value it saw. toJson
 * writes that single name and value into an object the caller opens and closes.
 */
package app.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Adapter for [SingleStringPayload].
 */
object SingleStringAdapter : Adapter<SingleStringPayload> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SingleStringPayload {
    var text_: String? = null
    loop@while (true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> {
          text_ = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        else -> break@loop
      }
    }
    // A missing field leaves text_ null, so !! throws a NullPointerException.
    return SingleStringPayload(
      text = text_!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SingleStringPayload) {
    writer.name(StringDecoder.decode(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.text)
  }

  /**
   * With one entry, selectName can only yield index 0 or end the loop.
   */
  private val RESPONSE_NAMES: List<String> = listOf(
    StringDecoder.decode(""),
  )
}
