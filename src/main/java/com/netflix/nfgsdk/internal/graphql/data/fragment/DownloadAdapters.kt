/*
 * Converts a download record between JSON and the init type. DownloadAdapter reads id,
 * createTimestamp and an optional nested directDownload object, and hands that nested object to
 * DirectDownloadAdapter. directDownload is wrapped with obj() and nullable(), so it is read and
 * written as its own JSON object and may be JSON null.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

@kotlin.Suppress("RedundantVisibilityModifier", "UNUSED_EXPRESSION", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName", "PropertyName", "PrivatePropertyName", "UNCHECKED_CAST", "REDUNDANT_PROJECTION")
public class DownloadAdapters {
  public object DownloadAdapter : Adapter<init> {
    /**
     * The index order here matches the when branches below: 0 is id, 1 is createTimestamp and 2 is
     * directDownload.
     */
    private val RESPONSE_NAMES: List<String> = listOf("id", "createTimestamp", "directDownload")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        init {
      var id: String? = null
      var createTimestamp: Any? = null
      var directDownload: init.DirectDownload? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> createTimestamp = AnyAdapter.fromJson(reader, customScalarAdapters)
          // obj() opens and closes the nested object around DirectDownloadAdapter, and nullable()
          // turns a JSON null into a null field without calling it.
          2 -> directDownload =
              DirectDownloadAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // id and createTimestamp are required and throw NullPointerException through !! when
      // missing; directDownload stays null when absent or sent as null.
      return init(
        id = id!!,
        createTimestamp = createTimestamp!!,
        directDownload = directDownload
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: init
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("createTimestamp")
      AnyAdapter.toJson(writer, customScalarAdapters, value.createTimestamp)

      writer.name("directDownload")
      // A null directDownload is written as an explicit JSON null, so the key is always present in
      // the output.
      DirectDownloadAdapter.obj().nullable().toJson(writer, customScalarAdapters,
          value.directDownload)
    }
  }

  public object DirectDownloadAdapter : Adapter<init.DirectDownload> {
    private val RESPONSE_NAMES: List<String> = listOf("base64Data")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        init.DirectDownload {
      var base64Data: String? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> base64Data = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // base64Data is kept as the raw string with no decoding here, and a missing field throws
      // NullPointerException.
      return init.DirectDownload(
        base64Data = base64Data!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: init.DirectDownload
    ) {
      writer.name("base64Data")
      StringAdapter.toJson(writer, customScalarAdapters, value.base64Data)
    }
  }
}
