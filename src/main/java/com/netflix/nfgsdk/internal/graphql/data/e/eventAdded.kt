/*
 * Writes the leaderboardName and maxEntries fields of a valueOf value, in that order, as GraphQL
 * operation variables. fromJson throws because the type is input-only.
 */
package com.netflix.nfgsdk.internal.graphql.data.e

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.valueOf

/**
 * Writes the variables of LeaderboardPlayerCenteredEntries ($leaderboardName, $maxEntries);
 * it never reads them back.
 */
object eventAdded : Adapter<valueOf> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): valueOf {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: valueOf) {
    writer.name("leaderboardName")
    StringAdapter.toJson(writer, customScalarAdapters, value.leaderboardName)
    writer.name("maxEntries")
    // maxEntries goes through the non-null IntAdapter, so the key is always present with a JSON
    // number. The enclosing object must already be open.
    IntAdapter.toJson(writer, customScalarAdapters, value.maxEntries)
  }
}
