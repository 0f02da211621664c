/*
 * Writes the handle field of a handleExclusiveSession value as a GraphQL operation variable.
 * fromJson throws because the type is input-only.
 */
package com.netflix.nfgsdk.internal.graphql.data.e

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.handleExclusiveSession

/**
 * Writes the variables of upiSetHandle ($handle); it never reads them back.
 */
object getLoggingSource : Adapter<handleExclusiveSession> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): handleExclusiveSession {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: handleExclusiveSession) {
    writer.name("handle")
    // The handle is written as a non-null JSON string under the key handle, inside an object the
    // caller has already opened.
    StringAdapter.toJson(writer, customScalarAdapters, value.handle)
  }
}
