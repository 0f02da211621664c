/*
 * Builds a Reference from a required id string and attributes parsed by AttributesAdapter from the
 * same object. The first pass picks out id, then the reader is rewound for the attributes pass.
 * SummaryAdapter reads this adapter through obj(true), and that buffering is what lets the rewind
 * replay the object.
 */
package app.graphql.adapters

import app.adapters.AttributesAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import y3.Reference

object ReferenceAdapter : Adapter<Reference> {
  init {
    // the string table has to be keyed before any lookup below
    StringTable.key = 5252
  }

  private val FIELD_NAMES = listOf(
      StringTable.lookup(""))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Reference {
    var __id: String? = null
    while (true) {
      when(reader.selectName(FIELD_NAMES)) {
        0 -> __id = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing id throws IllegalStateException here, before any rewind; otherwise id is
    // smart-cast to non-null.
    check(__id != null) { StringTable.lookup("") }
    // the attributes fragment is read again from the start of the same object
    return Reference(
      id = __id,
      attributes = AttributesAdapter.fromJson(reader.also { it.rewind() }, customScalarAdapters)
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Reference
  ) {
    writer.name(StringTable.lookup(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    // AttributesAdapter adds its fields into the same object right after id, without a name of its
    // own.
    AttributesAdapter.toJson(writer, customScalarAdapters, value.attributes)
  }
}
