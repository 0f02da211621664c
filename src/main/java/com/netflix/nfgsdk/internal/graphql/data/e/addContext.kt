/*
 * Writes the ngpToken and gamerAccessToken fields of a send object as GraphQL operation variables,
 * in that order. fromJson throws because the type is input-only.
 */
package com.netflix.nfgsdk.internal.graphql.data.e

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Writes the variables of NgpCheckAccess ($ngpToken, $gamerAccessToken); it never reads them back.
 */
object addContext : Adapter<com.netflix.nfgsdk.internal.graphql.data.send> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.send {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.send) {
    writer.name("ngpToken")
    // NullableStringAdapter writes JSON null for a null token, so both keys are always present and
    // a missing token is sent as an explicit null.
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.ngpToken)
    writer.name("gamerAccessToken")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.gamerAccessToken)
  }
}
