/*
 * Writes a StringIntInput as up to three JSON name/value pairs, two nullable Strings and then a
 * nullable Int, and throws on any attempt to read one.
 */
package app.adapters2

import app.graphql.adapters.AdapterErrors
import app.inputs.StringIntInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.optional

object StringIntInputAdapter : Adapter<StringIntInput> {
  /**
   * Decoding is unsupported, and the AdapterErrors.unsupported error is thrown every time.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StringIntInput {
    throw AdapterErrors.unsupported(reader,
     StringDecodingAdapter.String(""),
     customScalarAdapters, StringDecodingAdapter.String(""), StringDecodingAdapter.String(""))
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: StringIntInput
  ) {
    // Each block runs only for Optional.Present, so an input with all three fields Absent writes
    // nothing and leaves the caller's object empty.
    if (value.field1 is Optional.Present) {
      writer.name(StringDecodingAdapter.String(""))
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.field1)
    }
    if (value.field2 is Optional.Present) {
      writer.name(StringDecodingAdapter.String(""))
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.field2)
    }
    if (value.field3 is Optional.Present) {
      writer.name(StringDecodingAdapter.String(""))
      // field3 goes through the nullable Int adapter, so its Present value must be an Int or null.
      NullableIntAdapter.optional().toJson(writer, customScalarAdapters, value.field3)
    }
  }
}
