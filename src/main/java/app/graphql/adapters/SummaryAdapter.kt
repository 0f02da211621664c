/*
 * Handles a Summary made of a required text string and an optional Reference. fromJson sets text
 * for index 0 and reference for index 1, then builds the Summary after the loop. The reference
 * goes through ReferenceAdapter wrapped in obj(true), and toJson writes text and then reference in
 * that order.
 */
package app.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import y3.Reference
import y3.Summary

object SummaryAdapter : Adapter<Summary> {
  init {
    // the string table has to be keyed before any lookup below
    StringTable.key = 5252
  }

  private val FIELD_NAMES = listOf(
      StringTable.lookup(""),
      StringTable.lookup(""))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Summary {
    var __text: String? = null
    var __reference: Reference? = null
    while (true) {
      when(reader.selectName(FIELD_NAMES)) {
        0 -> __text = StringAdapter.fromJson(reader, customScalarAdapters)
        // obj(true) buffers the nested object so ReferenceAdapter can rewind it for its attributes
        // pass; without buffering that rewind has nothing to replay.
        1 -> __reference = ReferenceAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // text is required: the !! throws a NullPointerException when the field was absent, while
    // reference may stay null.
    return Summary(
      text = __text!!,
      reference = __reference
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Summary
  ) {
    writer.name(StringTable.lookup(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.text)
    writer.name(StringTable.lookup(""))
    // Writing uses the same obj(true).nullable() wrapper, which emits the braces or a JSON null.
    ReferenceAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.reference)
  }
}
