/*
 * Writes a TwoObjectInput whose two optional object fields are encoded by ObjectAdapterThree and
 * ObjectAdapterFour, and rejects deserialization.
 */
package app.adapters2

import app.graphql.adapters.AdapterErrors
import app.inputs.TwoObjectInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.optional

object TwoObjectInputAdapter : Adapter<TwoObjectInput> {
  /**
   * Every call throws through AdapterErrors.unsupported.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TwoObjectInput {
    throw AdapterErrors.unsupported(reader,
     StringDecodingAdapter.String(""),
     customScalarAdapters, StringDecodingAdapter.String(""), StringDecodingAdapter.String(""))
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TwoObjectInput
  ) {
    // The two fields are independent: either, both or neither may be Present, which gives zero,
    // one or two pairs, written in the order field1 then field2.
    if (value.field1 is Optional.Present) {
      writer.name(StringDecodingAdapter.String(""))
      // obj() wraps ObjectAdapterThree's pairs in a nested JSON object, and nullable() lets
      // Present(null) write null.
      ObjectAdapterThree.obj().nullable().optional().toJson(writer, customScalarAdapters, value.field1)
    }
    if (value.field2 is Optional.Present) {
      writer.name(StringDecodingAdapter.String(""))
      ObjectAdapterFour.obj().nullable().optional().toJson(writer, customScalarAdapters, value.field2)
    }
  }
}
