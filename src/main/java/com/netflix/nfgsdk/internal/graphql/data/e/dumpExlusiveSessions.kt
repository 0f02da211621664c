/*
 * Serializes a reinitForVppa input value into request JSON and refuses to deserialize one, because
 * fromJson always throws. toJson hands off to writeValue. writeValue writes slotName and
 * base64Data as required strings and snapShotId and crc as nullable strings, so a null there is
 * written as JSON null rather than left out.
 */
package com.netflix.nfgsdk.internal.graphql.data.e

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object dumpExlusiveSessions : Adapter<com.netflix.nfgsdk.internal.graphql.data.reinitForVppa> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.reinitForVppa {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.reinitForVppa) {
    writer.writeValue(customScalarAdapters, value)
  }

  /**
   * Emits field pairs only, so the caller must have opened the enclosing JSON object.
   */
  private fun JsonWriter.writeValue(customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.reinitForVppa) {
    name("slotName")
    StringAdapter.toJson(this, customScalarAdapters, value.slotName)

    name("snapShotId")
    NullableStringAdapter.toJson(this, customScalarAdapters, value.snapShotId)

    name("base64Data")
    StringAdapter.toJson(this, customScalarAdapters, value.base64Data)

    name("crc")
    NullableStringAdapter.toJson(this, customScalarAdapters, value.crc)
  }
}
