/*
 * Reads and writes a ContainerData whose only field is a nullable object handled by
 * TypenameFragmentAdapter. fromJson keeps asking the reader for the next name in FIELD_NAMES and
 * stops at the first result other than 0. toJson writes the field name and hands the value to the
 * same wrapped adapter, so a JSON null maps to a null fragmentHolder both ways.
 */
package app.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import y3.ContainerData
import y3.FragmentHolder

object ContainerAdapter2 : Adapter<ContainerData> {
  init {
    // the string table has to be keyed before any lookup below
    StringTable.key = 5252
  }

  /**
   * Kotlin runs an object's init blocks and property initializers in source order, so this list is
   * built only after the key above is set; moving it above the init block would break that order.
   */
  private val FIELD_NAMES = listOf(
      StringTable.lookup(""))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ContainerData {
    var __fragmentHolder: FragmentHolder? = null
    while (true) {
      when(reader.selectName(FIELD_NAMES)) {
        // obj(true) buffers the nested object, which lets the nested adapter rewind over it;
        // nullable() turns a JSON null into null.
        0 -> __fragmentHolder = TypenameFragmentAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return ContainerData(
      fragmentHolder = __fragmentHolder
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ContainerData
  ) {
    writer.name(StringTable.lookup(""))
    TypenameFragmentAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.fragmentHolder)
  }
}
