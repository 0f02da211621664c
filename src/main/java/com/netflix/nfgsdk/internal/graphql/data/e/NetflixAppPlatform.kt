/*
 * Serializes the statsArray variable of SubmitStatsBatch as a JSON array. The outer object only
 * groups the adapter, and parsing is refused.
 */
package com.netflix.nfgsdk.internal.graphql.data.e

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.b.d.TestAllocationsAdapter
import com.netflix.nfgsdk.internal.graphql.data.shouldSample

object NetflixAppPlatform {
  /**
   * Writes the variables of SubmitStatsBatch ($statsArray); it never reads them back.
   */
  object NetflixAppPlatformImpl : Adapter<shouldSample> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): shouldSample {
      throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: shouldSample) {
      writer.name("statsArray")
      // obj() wraps each element in its own JSON object and list() emits the array. A list of two
      // entries becomes [{...},{...}], and an empty list becomes [].
      TestAllocationsAdapter.obj().list().toJson(writer, customScalarAdapters, value.statsArray)
    }
  }
}
