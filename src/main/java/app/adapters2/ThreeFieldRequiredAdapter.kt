/*
 * Serializes a ThreeFieldRequiredInput whose three fields are all required, so every call writes
 * exactly three pairs in the order String, Int, String; reading throws.
 */
package app.adapters2

import app.graphql.adapters.AdapterErrors
import app.inputs.ThreeFieldRequiredInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ThreeFieldRequiredAdapter : Adapter<ThreeFieldRequiredInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ThreeFieldRequiredInput {
    // Always throws the AdapterErrors.unsupported error.
    throw AdapterErrors.unsupported(reader,
     StringDecodingAdapter.String(""),
     customScalarAdapters, StringDecodingAdapter.String(""), StringDecodingAdapter.String(""))
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ThreeFieldRequiredInput
  ) {
    // No Optional check guards these writes, so each key is always written. StringAdapter and
    // IntAdapter are the non-null variants, so these fields can be neither left out nor sent as
    // null.
    writer.name(StringDecodingAdapter.String(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.field1)
    writer.name(StringDecodingAdapter.String(""))
    IntAdapter.toJson(writer, customScalarAdapters, value.field2)
    writer.name(StringDecodingAdapter.String(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.field3)
  }
}
