/*
 * Reads and writes an object with a required name, an optional definition and a required status,
 * and gives each nested object its own adapter. Both nested adapters are wrapped with obj(true),
 * which buffers the nested object. That lets DefinitionAdapter and StatusAdapter read __typename,
 * rewind and hand the whole object to a fragment adapter. On writing, those fragment adapters add
 * their fields after __typename in the same object.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

class ResourceLocationType() {

  object ResourceLocationTypeAdapter : Adapter<NoConnectionError> {
    private val names: List<String> = listOf("name", "definition", "status")

    /**
     * A definition that is absent or JSON null leaves _definition null, which the constructor
     * accepts. A missing name or status fails instead with NullPointerException at !!.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NoConnectionError {
      var _name: String? = null
      var _definition: NoConnectionError.JSONException? = null
      var _status: NoConnectionError.NoConnectionError_2? = null

      while(true) {
        when (reader.selectName(names)) {
          0 ->   _name = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the nested object so the rewind inside DefinitionAdapter can restart
          // it. nullable() maps a JSON null to a null result without calling DefinitionAdapter.
          1 ->   _definition = DefinitionAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          2 ->   _status = StatusAdapter.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return NoConnectionError(
        _name!!,
        _definition,
        _status!!
      )
    }

    /**
     * All three names are always written; when the definition value is null, nullable() writes a
     * JSON null for it.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NoConnectionError) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.NetworkError())

      writer.name("definition")
      DefinitionAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.AuthFailureError())

      writer.name("status")
      StatusAdapter.obj(true).toJson(writer, customScalarAdapters, value.NoConnectionError())
    }
  }

  object DefinitionAdapter : Adapter<NoConnectionError.JSONException> {
    private val names: List<String> = listOf("__typename")

    /**
     * The first pass only needs __typename. The check throws IllegalStateException when it is
     * missing, so the fragment adapter never runs on an object without a type.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NoConnectionError.JSONException {
      var _typename: String? = null

      while(true) {
        when (reader.selectName(names)) {
          0 ->   _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      check (_typename != null) { "__typename was not found" }

      // The fragment reads the same buffered object again from the start
      reader.rewind()
      // The fragment adapter reads the object from its first field again and builds the value kept
      // next to the typename.
      val error: JSONException = ParseError.ResponseAdapter.fromJson(reader, customScalarAdapters)

      return NoConnectionError.JSONException(
        _typename,
        error
      )
    }

    /**
     * No object is opened here: obj(true) in the caller wraps these writes, so __typename and the
     * fragment's fields land in one object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NoConnectionError.JSONException) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.ParseError())
      ParseError.ResponseAdapter.toJson(writer, customScalarAdapters, value.JSONException())
    }
  }

  object StatusAdapter : Adapter<NoConnectionError.NoConnectionError_2> {
    private val names: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NoConnectionError.NoConnectionError_2 {
      var _typename: String? = null

      while(true) {
        when (reader.selectName(names)) {
          0 ->   _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      check (_typename != null) { "__typename was not found" }

      // The fragment reads the same buffered object again from the start
      reader.rewind()
      // FragmentAdapters.AchievementStatus.ServerErrorAdapter reads its fields from this rewound
      // object and returns them as a ServerError.
      val serverError: ServerError = FragmentAdapters.AchievementStatus.ServerErrorAdapter.fromJson(reader, customScalarAdapters)

      return NoConnectionError.NoConnectionError_2(
        _typename,
        serverError
      )
    }

    /**
     * Mirrors DefinitionAdapter.toJson: typename first, then the ServerError fields, all inside
     * the object that obj(true) opened.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NoConnectionError.NoConnectionError_2) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.JSONException())
      FragmentAdapters.AchievementStatus.ServerErrorAdapter.toJson(writer, customScalarAdapters, value.AuthFailureError())
    }
  }
}
