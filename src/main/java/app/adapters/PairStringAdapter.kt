/*
 * Converts a PairStringPayload to and from a JSON object with two required string fields. fromJson
 * matches each incoming name against RESPONSE_NAMES, so the fields may arrive in any order, and
 * stops once no listed name remains. toJson writes both names in list order into an object the
 * caller has already opened.
 */
package app.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Adapter for [PairStringPayload].
 */
public object PairStringAdapter : Adapter<PairStringPayload> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PairStringPayload {
    var first_: String? = null
    var second_: String? = null
    // Each turn of the loop consumes one field value, so a repeated name overwrites the earlier
    // value and the last occurrence wins.
    loop@while (true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> {
          first_ = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        1 -> {
          second_ = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        else -> break@loop
      }
    }
    // A field that never appeared leaves its local null, and !! then throws a NullPointerException
    // rather than building a half-filled payload.
    return PairStringPayload(
      first = first_!!,
      second = second_!!
    )
  }

  public override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PairStringPayload) {
    writer.name(StringDecoder.decode(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.first)
    writer.name(StringDecoder.decode(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.second)
  }

  private val RESPONSE_NAMES: List<String> = listOf(
    StringDecoder.decode(""),
    StringDecoder.decode(""),
  )
}
