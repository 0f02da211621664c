/*
 * Reads and writes a NullableNameOnly object that holds one string field, which may be null or
 * absent. An explicit JSON null and a missing field both give a null name. toJson always writes
 * the field, as null when name is null, so a field that was missing comes back written as null.
 */
package app.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import y3.NullableNameOnly

internal object NullableNameAdapter: Adapter<NullableNameOnly> {
  init {
    // Kotlin runs object initializers top to bottom, so this assignment happens before the vfJ
    // calls in fieldNames.
    StringTable.KgE = 5252
  }

  private val fieldNames: List<String> =
      listOf(StringTable.vfJ(""))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      NullableNameOnly {
    var name: String? = null
    while(true) {
      when (reader.selectName(fieldNames)) {
        // NullableStringAdapter maps a JSON null token to a null name instead of rejecting it.
        0 -> name = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return NullableNameOnly(
      name = name
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: NullableNameOnly
  ) {
    writer.name(StringTable.vfJ(""))
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
  }
  const val LIMIT: Int = 8
}
