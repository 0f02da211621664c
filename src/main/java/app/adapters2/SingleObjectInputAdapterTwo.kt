/*
 * Writes a SingleObjectInputTwo whose sole object field is encoded by ObjectAdapterThree, the
 * adapter TwoObjectInputAdapter also uses for its field1; decoding throws.
 */
package app.adapters2

import app.graphql.adapters.AdapterErrors
import app.inputs.SingleObjectInputTwo
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.optional

object SingleObjectInputAdapterTwo : Adapter<SingleObjectInputTwo> {
  /**
   * There is no path from JSON to this object; the AdapterErrors.unsupported error is always
   * thrown.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SingleObjectInputTwo {
    throw AdapterErrors.unsupported(reader,
     StringDecodingAdapter.String(""),
     customScalarAdapters, StringDecodingAdapter.String(""), StringDecodingAdapter.String(""))
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SingleObjectInputTwo
  ) {
    // The Present check keeps an omitted field out of the output entirely, while Present(null)
    // still writes the key with a JSON null value.
    if (value.field1 is Optional.Present) {
      writer.name(StringDecodingAdapter.String(""))
      ObjectAdapterThree.obj().nullable().optional().toJson(writer, customScalarAdapters, value.field1)
    }
  }
}
