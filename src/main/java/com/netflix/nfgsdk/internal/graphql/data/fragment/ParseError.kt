/*
 * Converts the achievement definition fragment between JSON and the package-level JSONException
 * type through a stateless Apollo adapter object. fromJson collects fields by name into local
 * variables and builds the object once the reader stops matching known names. toJson writes the
 * same six fields back in a fixed order. The index positions in the names list drive the when
 * branches, so the list and the branches must change together.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

class ParseError {
  // Reads and writes the achievement definition fields as JSON
  object ResponseAdapter : Adapter<JSONException> {
    private val names: List<String> = listOf(
        "title",
        "lockedDescription",
        "lockedIconUrl",
        "unlockedDescription",
        "unlockedIconUrl",
        "createdAt"
      )
    
    /**
     * The three required strings are read with StringAdapter and force-unwrapped at construction,
     * so a response without title, lockedDescription or unlockedDescription throws
     * NullPointerException. The two icon URLs and createdAt go through NullableAnyAdapter and may
     * stay null. A key seen twice keeps its last value.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JSONException {
      var title: String? = null
      var lockedDescription: String? = null
      var lockedIconUrl: Any? = null
      var unlockedDescription: String? = null
      var unlockedIconUrl: Any? = null
      var createdAt: Any? = null

      // selectName gives the index of the matched name, and any result outside 0 to 5 ends the
      // loop.
      while (true) {
        when (reader.selectName(names)) {
          0 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> lockedDescription = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> lockedIconUrl = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          3 -> unlockedDescription = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> unlockedIconUrl = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          5 -> createdAt = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return JSONException(
        title = title!!,
        lockedDescription = lockedDescription!!,
        lockedIconUrl = lockedIconUrl,
        unlockedDescription = unlockedDescription!!,
        unlockedIconUrl = unlockedIconUrl,
        createdAt = createdAt
      )
    }

    /**
     * Writes only name/value pairs and never opens or closes an object, so the caller must already
     * be inside the enclosing JSON object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JSONException) {
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("lockedDescription")
      StringAdapter.toJson(writer, customScalarAdapters, value.lockedDescription)

      writer.name("lockedIconUrl")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.lockedIconUrl)

      writer.name("unlockedDescription")
      StringAdapter.toJson(writer, customScalarAdapters, value.unlockedDescription)

      writer.name("unlockedIconUrl")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.unlockedIconUrl)

      writer.name("createdAt")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.createdAt)
    }
  }
}
