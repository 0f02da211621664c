/*
 * Writes the handle field of a logEvent as a GraphQL operation variable. As an input type it only
 * serializes, and fromJson throws on any parsing use.
 */
package com.netflix.nfgsdk.internal.graphql.data.e

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.logEvent

/**
 * Writes the variables of upiHandleAvailability ($handle); it never reads them back.
 */
object UpiHandleAvailabilityVariablesAdapter : Adapter<logEvent> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): logEvent {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Emits a name with no beginObject, so the caller must already have opened the variables object.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: logEvent) {
    writer.name("handle")
    StringAdapter.toJson(writer, customScalarAdapters, value.handle)
  }
}
