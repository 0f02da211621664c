/*
 * Writes the avatarDimension field of a removeIfExclusiveContext value as a GraphQL operation
 * variable. fromJson throws because the type is input-only.
 */
package com.netflix.nfgsdk.internal.graphql.data.e

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.b.d.TimeoutError
import com.netflix.nfgsdk.internal.graphql.data.removeIfExclusiveContext

/**
 * Writes the variables of RefreshAccount ($avatarDimension); it never reads them back.
 */
object getCurrentTimeInMs : Adapter<removeIfExclusiveContext> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): removeIfExclusiveContext {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: removeIfExclusiveContext) {
    writer.name("avatarDimension")
    // The value is written by the TimeoutError adapter, so its JSON form is whatever that adapter
    // produces. This code only supplies the key.
    TimeoutError.toJson(writer, customScalarAdapters, value.avatarDimension)
  }
}
