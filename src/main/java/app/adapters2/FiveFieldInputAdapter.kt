/*
 * Writes a FiveFieldInput's present fields as JSON name/value pairs and rejects reading. Scalars
 * go through EnumAdapterOne and Rating, and a list goes through Rating wrapped in list(). The two
 * nested inputs go through SixFieldInputAdapter and ObjectAdapterFive, each wrapped in obj(),
 * which opens and closes the inner JSON object around their pairs.
 */
package app.adapters2

import app.graphql.adapters.AdapterErrors
import app.inputs.FiveFieldInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.optional

object FiveFieldInputAdapter : Adapter<FiveFieldInput> {
  /**
   * Always throws via AdapterErrors.unsupported, so no FiveFieldInput is ever built from JSON.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FiveFieldInput {
    throw AdapterErrors.unsupported(reader,
     StringDecodingAdapter.String(""),
     customScalarAdapters, StringDecodingAdapter.String(""), StringDecodingAdapter.String(""))
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: FiveFieldInput
  ) {
    if (value.field1 is Optional.Present) {
      writer.name(StringDecodingAdapter.String(""))
      EnumAdapterOne.optional().toJson(writer, customScalarAdapters, value.field1)
    }
    if (value.field2 is Optional.Present) {
      writer.name(StringDecodingAdapter.String(""))
      Rating.nullable().optional().toJson(writer, customScalarAdapters, value.field2)
    }
    if (value.field3 is Optional.Present) {
      writer.name(StringDecodingAdapter.String(""))
      // The wrappers apply from the inside out: each element may be null, the list itself may be
      // null, and optional() unwraps the Present value.
      Rating.nullable().list().nullable().optional().toJson(writer, customScalarAdapters, value.field3)
    }
    if (value.field4 is Optional.Present) {
      writer.name(StringDecodingAdapter.String(""))
      SixFieldInputAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters, value.field4)
    }
    if (value.field5 is Optional.Present) {
      writer.name(StringDecodingAdapter.String(""))
      ObjectAdapterFive.obj().nullable().optional().toJson(writer, customScalarAdapters, value.field5)
    }
  }
}
