/*
 * Serializes OptionalObjectInputTwo for outgoing requests by handing its only field, field1, to
 * ObjectAdapterTwo; decoding is rejected.
 */
package app.adapters2

import app.graphql.adapters.AdapterErrors
import app.inputs.OptionalObjectInputTwo
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.optional

object OptionalObjectAdapterTwo : Adapter<OptionalObjectInputTwo> {
  /**
   * Every call throws via AdapterErrors.unsupported.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OptionalObjectInputTwo {
    throw AdapterErrors.unsupported(reader,
     StringDecodingAdapter.String(""),
     customScalarAdapters, StringDecodingAdapter.String(""), StringDecodingAdapter.String(""))
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: OptionalObjectInputTwo
  ) {
    // Only a Present field1 produces output. The obj() wrapper puts braces around
    // ObjectAdapterTwo's pairs, and nullable() writes JSON null for Present(null).
    if (value.field1 is Optional.Present) {
      writer.name(StringDecodingAdapter.String(""))
      ObjectAdapterTwo.obj().nullable().optional().toJson(writer, customScalarAdapters, value.field1)
    }
  }
}
