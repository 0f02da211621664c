package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

@kotlin.Suppress("RedundantVisibilityModifier", "UNUSED_EXPRESSION", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName", "PropertyName", "PrivatePropertyName", "UNCHECKED_CAST", "REDUNDANT_PROJECTION")
public class DownloadAdapters {
  public object DownloadAdapter : Adapter<Download> {
    private val RESPONSE_NAMES: List<String> = listOf("id", "createTimestamp", "directDownload")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Download {
      var id: String? = null
      var createTimestamp: Any? = null
      var directDownload: Download.DirectDownload? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> createTimestamp = Adapters.AnyAdapter.fromJson(reader, customScalarAdapters)
          // obj() reads the nested JSON object, and nullable() lets a JSON null pass through as a
          // null directDownload.
          2 -> directDownload =
              DirectDownloadAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // id and createTimestamp are required, and a missing one throws NullPointerException.
      // directDownload may be null.
      return Download(
        id = id!!,
        createTimestamp = createTimestamp!!,
        directDownload = directDownload
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Download
    ) {
      writer.name("id")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("createTimestamp")
      Adapters.AnyAdapter.toJson(writer, customScalarAdapters, value.createTimestamp)

      // The field is always written, as JSON null when value.directDownload is null. It is never
      // omitted.
      writer.name("directDownload")
      DirectDownloadAdapter.obj().nullable().toJson(writer, customScalarAdapters,
          value.directDownload)
    }
  }

  public object DirectDownloadAdapter : Adapter<Download.DirectDownload> {
    private val RESPONSE_NAMES: List<String> = listOf("base64Data")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Download.DirectDownload {
      var base64Data: String? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> base64Data = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // The string is stored as received and is not decoded here. If it is missing, the !! throws
      // NullPointerException.
      return Download.DirectDownload(
        base64Data = base64Data!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Download.DirectDownload
    ) {
      writer.name("base64Data")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.base64Data)
    }
  }
}
