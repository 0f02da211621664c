/*
 * Writes the pushDeviceToken field of a start value as a GraphQL operation variable. fromJson
 * throws because the type is input-only.
 */
package com.netflix.nfgsdk.internal.graphql.data.e

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.start

/**
 * Writes the variables of NgpRevokePushConsent ($pushDeviceToken); it never reads them back.
 */
object flushPriorityEvent : Adapter<start> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): start {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: start) {
    // StringAdapter writes the token as a non-null JSON string, inside an object the caller has
    // already opened.
    writer.name("pushDeviceToken")
    StringAdapter.toJson(writer, customScalarAdapters, value.pushDeviceToken)
  }
}
