/*
 * Reads a string through prepareForSending.fromRawValue and writes rawValue back.
 */
package com.netflix.nfgsdk.internal.graphql.data.b.d

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.b.prepareForSending

/**
 * Adapter of the NGPSSOLoginFailureCause enum, read and written as its raw string.
 */
object PrepareForSendingAdapter : Adapter<prepareForSending> {
  /**
   * The !! throws if nextString() returns null; an unlisted cause such as "EXPIRED" becomes
   * UNKNOWN__.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): prepareForSending =
      prepareForSending.fromRawValue(reader.nextString()!!)

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: prepareForSending) {
    // UNKNOWN__ goes out as "UNKNOWN__", so the original unlisted cause is lost.
    writer.value(value.rawValue)
  }
}
