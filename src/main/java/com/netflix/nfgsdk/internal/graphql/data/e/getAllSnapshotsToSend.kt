/*
 * Writes the ssoToken field of an init value as a GraphQL operation variable. The adapter only
 * serializes, and fromJson throws on any parsing use.
 */
package com.netflix.nfgsdk.internal.graphql.data.e

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Writes the variables of NgpRenewSSOToken ($ssoToken); it never reads them back.
 */
object getAllSnapshotsToSend : Adapter<com.netflix.nfgsdk.internal.graphql.data.init> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.init {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.init) {
    writer.name("ssoToken")
    // The token is written as a non-null JSON string, so the key is always present. The caller
    // must have opened the object.
    StringAdapter.toJson(writer, customScalarAdapters, value.ssoToken)
  }
}
