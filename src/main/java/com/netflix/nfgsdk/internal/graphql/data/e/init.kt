/*
 * Writes the input field of a TimeoutError value as a GraphQL operation variable. fromJson throws
 * because the type is only sent, never parsed.
 */
package com.netflix.nfgsdk.internal.graphql.data.e

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.TimeoutError
import com.netflix.nfgsdk.internal.graphql.data.b.d.CancelSessionAdapter

/**
 * Writes the variables of markAchievementsAsRead ($input); it never reads them back.
 */
object init : Adapter<TimeoutError> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TimeoutError {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TimeoutError) {
    writer.name("input")
    // CancelSessionAdapter writes each list element as its own JSON object inside obj(), and
    // list() wraps them in an array, so an empty list becomes [].
    CancelSessionAdapter.obj().list().toJson(writer, customScalarAdapters, value.input)
  }
}
