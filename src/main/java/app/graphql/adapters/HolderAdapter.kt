/*
 * Serializes a Container holding one nullable Holder, reading and writing it through ChildAdapter.
 * The adapter's type is Container while its single field is a Holder. fromJson ends on the first
 * selectName result other than 0.
 */
package app.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import y3.Container
import y3.Holder

object HolderAdapter : Adapter<Container> {
  init {
    // the string table has to be keyed before any lookup below
    StringTable.key = 5252
  }

  private val FIELD_NAMES = listOf(
      StringTable.lookup(""))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Container {
    var __holder: Holder? = null
    while (true) {
      when(reader.selectName(FIELD_NAMES)) {
        // obj() supplies the nested object's braces without buffering; nullable() yields null for
        // a JSON null.
        0 -> __holder = ChildAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // An absent field leaves holder null rather than failing.
    return Container(
      holder = __holder
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Container
  ) {
    writer.name(StringTable.lookup(""))
    ChildAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.holder)
  }
}
