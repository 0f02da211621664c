/*
 * Converts a StringIntPayload to and from a JSON object that holds a required string and a
 * required integer. fromJson collects both fields in any order by their index in RESPONSE_NAMES
 * and builds the payload after the loop ends. toJson writes them back in list order, string first,
 * into an object the caller has already opened.
 */
package app.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Adapter for [StringIntPayload].
 */
object StringIntPairAdapter : Adapter<StringIntPayload> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StringIntPayload {
    var text_: String? = null
    // number_ is a nullable Int only so that the code after the loop can tell whether the field
    // was ever seen.
    var number_: Int? = null
    loop@while (true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> {
          text_ = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        1 -> {
          number_ = IntAdapter.fromJson(reader, customScalarAdapters)
        }
        else -> break@loop
      }
    }
    // Both fields are required; if either was absent its local is still null and !! throws a
    // NullPointerException.
    return StringIntPayload(
      text = text_!!,
      number = number_!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StringIntPayload) {
    writer.name(StringDecoder.decode(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.text)
    writer.name(StringDecoder.decode(""))
    IntAdapter.toJson(writer, customScalarAdapters, value.number)
  }

  private val RESPONSE_NAMES: List<String> = listOf(
    StringDecoder.decode(""),
    StringDecoder.decode(""),
  )
}
