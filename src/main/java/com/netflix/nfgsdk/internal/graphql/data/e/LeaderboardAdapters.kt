/*
 * Converts leaderboard query results between JSON and the LeaderboardData, NgpLeaderboard and
 * OnNGPLeaderboard classes, in both directions. LeaderboardDataAdapter reads the ngpLeaderboard
 * field and passes the nested object, buffered by obj(true), to NgpLeaderboardAdapter. That
 * adapter reads __typename, rewinds, and lets OnNGPLeaderboardAdapter read name and
 * totalPlayerEntries from the same object, but only for the NGPLeaderboard type. Writing follows
 * the same chain and puts the typed fields inline in the ngpLeaderboard object.
 */
package com.netflix.nfgsdk.internal.graphql.data.e

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.values.JSONException as OnNGPLeaderboard
import com.netflix.nfgsdk.internal.graphql.data.values.NetworkError as NgpLeaderboard
import com.netflix.nfgsdk.internal.graphql.data.values.ParseError as LeaderboardData

/**
 * Adapters for Leaderboard responses
 */
class LeaderboardAdapters {

    /**
     * Adapter for the ngpLeaderboard object
     */
    object NgpLeaderboardAdapter : Adapter<NgpLeaderboard> {
        private val NAMES = listOf("__typename")

        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): NgpLeaderboard {
            return read(reader, adapters)
        }

        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: NgpLeaderboard) {
            write(writer, adapters, value)
        }

        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLeaderboard {
            var __typename: String? = null

            // selectName returns 0 each time it finds __typename and skips names not in NAMES, so
            // the loop ends when no fields are left; a repeated __typename keeps the last value.
            while (reader.selectName(NAMES) == 0) {
                __typename = StringAdapter.fromJson(reader, customScalarAdapters)
            }

            // An object without __typename fails here with IllegalStateException, because the type
            // check below needs it.
            check(__typename != null) {
                "__typename was not found"
            }
            // Moves back to the start of the object for a second pass, which needs the buffered
            // reader that obj(true) supplies in LeaderboardDataAdapter.
            reader.rewind()

            // The leaderboard fields are only read when the typename is NGPLeaderboard
            val onNGPLeaderboard = if (possibleTypes("NGPLeaderboard").evaluate(customScalarAdapters.variables(), __typename)) {
                // For {"__typename":"NGPLeaderboard","name":"x","totalPlayerEntries":5} the second
                // pass skips __typename and yields name x and 5; a typename such as Other leaves
                // onNGPLeaderboard null.
                OnNGPLeaderboardAdapter.read(reader, customScalarAdapters)
            } else {
                null
            }

            return NgpLeaderboard(
                __typename = __typename,
                onNGPLeaderboard = onNGPLeaderboard,
            )
        }

        /**
         * Writes the typed fields into the same JSON object as __typename, with no key of their
         * own, which mirrors how read finds them; a null onNGPLeaderboard writes only __typename.
         */
        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpLeaderboard) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            if (value.onNGPLeaderboard != null) {
                OnNGPLeaderboardAdapter.write(writer, customScalarAdapters, value.onNGPLeaderboard)
            }
        }

    }

    /**
     * Adapter for the NGPLeaderboard fields
     */
    object OnNGPLeaderboardAdapter : Adapter<OnNGPLeaderboard> {
        private val NAMES = listOf("name", "totalPlayerEntries")

        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): OnNGPLeaderboard {
            return read(reader, adapters)
        }

        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: OnNGPLeaderboard) {
            write(writer, adapters, value)
        }

        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnNGPLeaderboard {
            var name: String? = null
            var totalPlayerEntries: Int? = null

            // Fields may come in any order, and __typename or unknown keys are skipped; the loop
            // ends when selectName finds no further match.
            while (true) {
                when (reader.selectName(NAMES)) {
                    0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> totalPlayerEntries = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // name is required, so an object without it makes name!! throw NullPointerException,
            // while a missing totalPlayerEntries stays null.
            return OnNGPLeaderboard(
                name = name!!,
                totalPlayerEntries = totalPlayerEntries,
            )
        }

        /**
         * Always writes both keys, so a null totalPlayerEntries becomes an explicit JSON null.
         */
        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnNGPLeaderboard) {
            writer.name("name")
            StringAdapter.toJson(writer, customScalarAdapters, value.name)
            writer.name("totalPlayerEntries")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.totalPlayerEntries)
        }
    }

    /**
     * Adapter for the leaderboard query data
     */
    object LeaderboardDataAdapter : Adapter<LeaderboardData> {
        private val NAMES = listOf("ngpLeaderboard")

        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): LeaderboardData {
            return read(reader, adapters)
        }

        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: LeaderboardData) {
            write(writer, adapters, value)
        }

        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardData {
            var ngpLeaderboard: NgpLeaderboard? = null

            while (true) {
                when (reader.selectName(NAMES)) {
                    // obj(true) reads the braces of the nested object and buffers it so
                    // NgpLeaderboardAdapter can rewind; nullable() turns a JSON null into a null
                    // ngpLeaderboard.
                    0 -> ngpLeaderboard = NgpLeaderboardAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // An absent key leaves ngpLeaderboard null, the same as an explicit null.
            return LeaderboardData(
                ngpLeaderboard = ngpLeaderboard,
            )
        }

        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LeaderboardData) {
            writer.name("ngpLeaderboard")
            NgpLeaderboardAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpLeaderboard)
        }
    }
}
