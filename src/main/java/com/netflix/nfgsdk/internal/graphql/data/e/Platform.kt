/*
 * Converts between JSON and the ParseError and NetworkError types through Apollo's Adapter
 * interface. ParseErrorAdapter reads the ngpStat_submitStatValues array and passes each element to
 * NetworkErrorAdapter via obj(true).list(), so each element is buffered. NetworkErrorAdapter reads
 * only __typename, rewinds that buffered object and lets AggregatedStatOutcomeDataAdapter parse it
 * again from the start. Both results go into one NetworkError, and toJson writes them back into a
 * single JSON object in the same order.
 */
package com.netflix.nfgsdk.internal.graphql.data.e

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.shouldSample.NetworkError
import com.netflix.nfgsdk.internal.graphql.data.shouldSample.ParseError

class Platform {
    object ParseErrorAdapter : Adapter<ParseError> {
      private val RESPONSE_NAMES = listOf(
          "ngpStat_submitStatValues",
        )

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ParseError {
        var ngpStat_submitStatValues: List<NetworkError>? = null

        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> ngpStat_submitStatValues =
                NetworkErrorAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
            
            else -> break
          }
        }

        // The field is required: if the key never appears, the variable stays null and !! throws
        // NullPointerException. An empty array gives an empty list.
        return ParseError(
          ngpStat_submitStatValues!!
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ParseError
      ) {
        writer.name("ngpStat_submitStatValues")
        NetworkErrorAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.JSONException())
      }
    }

    object NetworkErrorAdapter : Adapter<NetworkError> {
      private val RESPONSE_NAMES = listOf(
          "__typename",
        )

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NetworkError {
        var __typename: String? = null

        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
            
            else -> break
          }
        }

        // A missing __typename makes checkNotNull throw IllegalStateException before any fragment
        // parsing starts.
        checkNotNull(__typename) { "__typename was not found" }
        // Re-read the same object so the fragment adapter sees all of its fields
        reader.rewind()
        val fragment = com.netflix.nfgsdk.internal.graphql.data.fragment.AggregatedStatOutcomeDataAdapters.AggregatedStatOutcomeDataAdapter.fromJson(reader, customScalarAdapters)

        return NetworkError(
          __typename,
          fragment
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: NetworkError
      ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.JSONException())

        // There is no name() call here because the fragment adapter writes its own fields into the
        // object that obj(true) already opened, so they sit beside __typename.
        com.netflix.nfgsdk.internal.graphql.data.fragment.AggregatedStatOutcomeDataAdapters.AggregatedStatOutcomeDataAdapter.toJson(writer, customScalarAdapters, value.NoConnectionError())
      }
    }
}
