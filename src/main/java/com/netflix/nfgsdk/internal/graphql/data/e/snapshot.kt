/*
 * Emits a removeExclusiveContext value's one variable, params, as an optional nested object whose
 * fields come from EsnAdapter. fromJson throws IllegalStateException.
 */
package com.netflix.nfgsdk.internal.graphql.data.e

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.b.d.EsnAdapter
import com.netflix.nfgsdk.internal.graphql.data.removeExclusiveContext

/**
 * Writes the variables of NgpSdkConfig ($params); it never reads them back.
 */
object snapshot : Adapter<removeExclusiveContext> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): removeExclusiveContext {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: removeExclusiveContext) {
    writer.name("params")
    // nullable() sits outside obj(), so a null params is written as JSON null without calling
    // EsnAdapter, while a present one is wrapped in an object around EsnAdapter's fields.
    EsnAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.params)
  }
}
