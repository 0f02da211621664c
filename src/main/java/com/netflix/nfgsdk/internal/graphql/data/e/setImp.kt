/*
 * Emits a getSession value's one variable, input, as a JSON array whose elements are objects
 * filled in by FlushAdapter. fromJson throws IllegalStateException.
 */
package com.netflix.nfgsdk.internal.graphql.data.e

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.b.d.FlushAdapter
import com.netflix.nfgsdk.internal.graphql.data.getSession

/**
 * Writes the variables of unlockAchievements ($input); it never reads them back.
 */
object setImp : Adapter<getSession> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): getSession {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: getSession) {
    writer.name("input")
    // obj() wraps each element's fields in its own object and list() wraps those in an array, so
    // three elements give [{...},{...},{...}] and an empty list gives []. The list itself must be
    // non-null.
    FlushAdapter.obj().list().toJson(writer, customScalarAdapters, value.input)
  }
}
