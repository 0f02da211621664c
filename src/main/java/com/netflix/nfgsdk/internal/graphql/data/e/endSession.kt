/*
 * Writes the userIds field of an ExtLogger value as a GraphQL operation variable. The adapter only
 * serializes, and fromJson throws on any parsing use.
 */
package com.netflix.nfgsdk.internal.graphql.data.e

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list

/**
 * Writes the variables of NgpPublicUsers ($userIds); it never reads them back.
 */
object endSession : Adapter<com.netflix.nfgsdk.internal.graphql.data.ExtLogger> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.ExtLogger {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.ExtLogger) {
    writer.name("userIds")
    // list() wraps StringAdapter to write a JSON array of non-null strings, and an empty list is
    // written as [].
    StringAdapter.list().toJson(writer, customScalarAdapters, value.userIds)
  }
}
