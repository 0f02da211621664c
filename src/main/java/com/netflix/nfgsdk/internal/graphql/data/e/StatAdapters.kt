/*
 * Converts the aggregated stat query result between JSON and the StatData and AggregatedStatValue
 * classes. StatDataAdapter reads the ngpStat_aggregatedStatValue field and passes the nested
 * object, buffered by obj(true), to AggregatedStatValueAdapter. That adapter reads __typename,
 * rewinds, and hands the same object to Request.StatValueAdapter for the fragment fields. Writing
 * puts __typename and then the fragment fields into one object.
 */
package com.netflix.nfgsdk.internal.graphql.data.e

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.AuthFailureError.JSONException as StatData
import com.netflix.nfgsdk.internal.graphql.data.AuthFailureError.NetworkError as AggregatedStatValue
import com.netflix.nfgsdk.internal.graphql.data.fragment.Request

/**
 * Adapters for aggregated stat value responses
 */
class StatAdapters {

    /**
     * Adapter for the ngpStat_aggregatedStatValue object
     */
    object AggregatedStatValueAdapter : Adapter<AggregatedStatValue> {
        private val NAMES = listOf("__typename")

        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): AggregatedStatValue {
            return read(reader, adapters)
        }

        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: AggregatedStatValue) {
            write(writer, adapters, value)
        }

        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AggregatedStatValue {
            var __typename: String? = null

            // Scans the whole object for __typename and skips other fields; the loop stops when
            // selectName reports no further match.
            while (reader.selectName(NAMES) == 0) {
                __typename = StringAdapter.fromJson(reader, customScalarAdapters)
            }

            // Without __typename the read fails with IllegalStateException, even though the
            // fragment below is read whatever the type is.
            check(__typename != null) {
                "__typename was not found"
            }
            // Needs the buffered reader that obj(true) supplies in StatDataAdapter; after the
            // rewind the fragment adapter sees every field, including those skipped above.
            reader.rewind()

            // The fragment fields are read from the rewound object
            val fragment = Request.StatValueAdapter.fromJson(reader, customScalarAdapters)

            return AggregatedStatValue(
                __typename = __typename,
                aggregatedStatOutcome = fragment,
            )
        }

        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AggregatedStatValue) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            // The fragment fields go into the same object right after __typename, with no key of
            // their own, which matches how read takes them from the rewound object.
            Request.StatValueAdapter.toJson(writer, customScalarAdapters, value.aggregatedStatOutcome)
        }
    }

    /**
     * Adapter for the aggregated stat value query data
     */
    object StatDataAdapter : Adapter<StatData> {
        private val NAMES = listOf("ngpStat_aggregatedStatValue")

        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): StatData {
            return read(reader, adapters)
        }

        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: StatData) {
            write(writer, adapters, value)
        }

        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StatData {
            var ngpStat_aggregatedStatValue: AggregatedStatValue? = null

            while (true) {
                when (reader.selectName(NAMES)) {
                    // nullable() maps a JSON null to null, and an absent key also leaves the field
                    // null.
                    0 -> ngpStat_aggregatedStatValue = AggregatedStatValueAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return StatData(
                ngpStat_aggregatedStatValue = ngpStat_aggregatedStatValue,
            )
        }

        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StatData) {
            writer.name("ngpStat_aggregatedStatValue")
            // A null value is written as JSON null under the ngpStat_aggregatedStatValue key.
            AggregatedStatValueAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpStat_aggregatedStatValue)
        }
    }
}
