/*
 * Serializes a SixFieldInput, which FiveFieldInputAdapter embeds as its field4, into name/value
 * pairs and refuses to deserialize one. Four nullable Int fields use NullableIntAdapter, while
 * field3 and field6 go through ObjectAdapterSeven and ObjectAdapterSix with nullable(). The braces
 * come from the caller's obj() wrapper.
 */
package app.adapters2

import app.graphql.adapters.AdapterErrors
import app.inputs.SixFieldInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.optional

object SixFieldInputAdapter : Adapter<SixFieldInput> {
  /**
   * Reading always throws AdapterErrors.unsupported.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SixFieldInput {
    throw AdapterErrors.unsupported(reader,
     StringDecodingAdapter.String(""),
     customScalarAdapters, StringDecodingAdapter.String(""), StringDecodingAdapter.String(""))
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SixFieldInput
  ) {
    // Fields are written in declaration order, and each is written only when it is Present.
    if (value.field1 is Optional.Present) {
      writer.name(StringDecodingAdapter.String(""))
      NullableIntAdapter.optional().toJson(writer, customScalarAdapters, value.field1)
    }
    if (value.field2 is Optional.Present) {
      writer.name(StringDecodingAdapter.String(""))
      NullableIntAdapter.optional().toJson(writer, customScalarAdapters, value.field2)
    }
    if (value.field3 is Optional.Present) {
      writer.name(StringDecodingAdapter.String(""))
      // No obj() wrapper is added here, so whatever ObjectAdapterSeven writes, including any
      // braces, follows the key exactly as it is.
      ObjectAdapterSeven.nullable().optional().toJson(writer, customScalarAdapters, value.field3)
    }
    if (value.field4 is Optional.Present) {
      writer.name(StringDecodingAdapter.String(""))
      NullableIntAdapter.optional().toJson(writer, customScalarAdapters, value.field4)
    }
    if (value.field5 is Optional.Present) {
      writer.name(StringDecodingAdapter.String(""))
      NullableIntAdapter.optional().toJson(writer, customScalarAdapters, value.field5)
    }
    if (value.field6 is Optional.Present) {
      writer.name(StringDecodingAdapter.String(""))
      ObjectAdapterSix.nullable().optional().toJson(writer, customScalarAdapters, value.field6)
    }
  }
}
