/*
 * Reads a string through handleExclusiveSession.fromRawValue and writes rawValue back.
 */
package com.netflix.nfgsdk.internal.graphql.data.b.d

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.b.handleExclusiveSession

/**
 * Adapter of the NGPAccessDeniedErrorAction enum, read and written as its raw string.
 */
object HandleExclusiveSessionAdapter : Adapter<handleExclusiveSession> {
  /**
   * The !! throws if nextString() returns null; matching is case-sensitive, so "force_logout"
   * becomes UNKNOWN__, not FORCE_LOGOUT.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): handleExclusiveSession =
      handleExclusiveSession.fromRawValue(reader.nextString()!!)

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: handleExclusiveSession) {
    // UNKNOWN__ is written as the literal "UNKNOWN__", not as the string first read.
    writer.value(value.rawValue)
  }
}
