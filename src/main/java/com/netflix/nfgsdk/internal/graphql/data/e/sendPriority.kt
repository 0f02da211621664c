/*
 * Mirrors send for the backward direction: toJson emits leaderboardName, last and before from a
 * Request.ResourceLocationType into an already-open JSON object, and fromJson throws
 * IllegalStateException. All three keys appear in the output whatever the values are.
 */
package com.netflix.nfgsdk.internal.graphql.data.e

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.Request

/**
 * Writes the variables of LeaderboardMoreEntriesBackward ($leaderboardName, $last, $before);
 * it never reads them back.
 */
object sendPriority : Adapter<Request.ResourceLocationType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Request.ResourceLocationType {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Request.ResourceLocationType) {
    writer.name("leaderboardName")
    StringAdapter.toJson(writer, customScalarAdapters, value.leaderboardName)
    writer.name("last")
    // A null last or before is written as JSON null, so leaderboardName "top", last 5 and no
    // cursor give "leaderboardName":"top","last":5,"before":null.
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.last)
    writer.name("before")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.before)
  }
}
