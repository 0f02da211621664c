/*
 * Turns a set of LeaderboardTopEntries variables into two name/value pairs inside the JSON object
 * the caller opened. Reading is not supported.
 */
package com.netflix.nfgsdk.internal.graphql.data.e

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Writes the variables of LeaderboardTopEntries ($leaderboardName, $maxEntries);
 * it never reads them back.
 */
object ExtLogger : Adapter<com.netflix.nfgsdk.internal.graphql.data.ServerError> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.ServerError {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.ServerError) {
    // Both keys are written on every call, in this order. For leaderboardName "weekly" and
    // maxEntries 10 the output is "leaderboardName":"weekly","maxEntries":10, with the count as a
    // JSON number.
    writer.name("leaderboardName")
    StringAdapter.toJson(writer, customScalarAdapters, value.leaderboardName)
    writer.name("maxEntries")
    IntAdapter.toJson(writer, customScalarAdapters, value.maxEntries)
  }
}
