/*
 * Reads and writes a Game whose id and title come from named fields and whose node comes from
 * GameNodeAdapter reading the same JSON object a second time. fromJson collects the two strings,
 * requires the id, rewinds and hands the reader to GameNodeAdapter. toJson writes both names and
 * then lets GameNodeAdapter add its fields to the same object without a name of its own.
 */
package app.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.PinotGameDetailPageQuery.Game

internal object GameAdapter : Adapter<Game> {
  init {
    StringTable.KgE = 5252
  }

  /**
   * Index 0 maps to id and index 1 to title in the when below, so reordering this list swaps the
   * two.
   */
  private val fieldNames: List<String> =
      listOf(StringTable.vfJ(""), StringTable.vfJ(""))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Game {
    var id: String? = null
    var title: String? = null
    while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> title = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing id fails here with IllegalStateException, before the rewind; a missing title fails
    // later, at title!!, with NullPointerException.
    check(id != null) {
      StringTable.vfJ("").toString()
    }
    // Rewinding returns to the start of the current object, so GameNodeAdapter can read fields
    // that this loop passed over.
    reader.rewind()
    val node =
        GameNodeAdapter.fromJson(reader, customScalarAdapters)
    return Game(
       id = id, title = title!!, node = node
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Game
  ) {
    writer.name(StringTable.vfJ(""))
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)

    writer.name(StringTable.vfJ(""))
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.title)

    // No writer.name comes before this call, so the node's fields land in the same object as id
    // and title, which is how fromJson reads them back.
    GameNodeAdapter.toJson(writer, customScalarAdapters, value.node)
  }
  const val LIMIT: Int = 8
}
