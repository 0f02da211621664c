/*
 * Decodes and encodes a GraphQL response with Apollo's Adapter API: a root object holding a
 * nullable ngpLeaderboard object, whose name and topEntries fields are read only when its
 * __typename matches NGPLeaderboard. Each nested adapter is a stateless singleton with a private
 * constructor, reached through its companion field. Reading runs outer to inner: AuthFailureError
 * hands ngpLeaderboard to NoConnectionError, which reads __typename, rewinds and calls ParseError
 * for the fields. ParseError hands topEntries to JSONException, which also reads __typename,
 * rewinds and calls the VolleyError.LeaderboardEntries fragment adapter. Writing follows the same
 * chain.
 */
package com.netflix.nfgsdk.internal.graphql.data.e

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.ServerError
import com.netflix.nfgsdk.internal.graphql.data.fragment.TimeoutError
import com.netflix.nfgsdk.internal.graphql.data.fragment.VolleyError
import java.io.IOException

class canSendEvent {
    /**
     * Adapter for the root object, which reads or writes only its ngpLeaderboard key; fromJson and
     * toJson forward to the helpers below.
     */
    class AuthFailureError private constructor() : Adapter<ServerError.NoConnectionError> {
        @Throws(IOException::class)
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ServerError.NoConnectionError {
            return this.JSONException(reader, customScalarAdapters)
        }

        @Throws(IOException::class)
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ServerError.NoConnectionError) {
            this.NoConnectionError(writer, customScalarAdapters, value)
        }

        @Throws(IOException::class)
        fun JSONException(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ServerError.NoConnectionError {
            // Stays null when ngpLeaderboard is absent or JSON null, so the result may hold a null
            // leaderboard.
            var leaderboard: ServerError.AuthFailureError? = null
            loop@ while (true) {
                // selectName gives the key's index in RESPONSE_NAMES, and any other result ends
                // the loop.
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj(true) buffers the nested object before delegating, which is what lets
                    // NoConnectionError call rewind() on it; nullable() turns a JSON null into
                    // null without calling the inner adapter.
                    0 -> leaderboard = NoConnectionError.NetworkError.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return ServerError.NoConnectionError(leaderboard)
        }

        @Throws(IOException::class)
        fun NoConnectionError(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ServerError.NoConnectionError) {
            // Writes into an object the caller has already opened; no beginObject or endObject
            // happens here.
            writer.name("ngpLeaderboard")
            NoConnectionError.NetworkError.obj(true).nullable().toJson(writer, customScalarAdapters, value.AuthFailureError())
        }

        companion object {
            /**
             * One shared instance is enough because the adapter keeps no state between calls.
             */
            @JvmField
            val NetworkError = AuthFailureError()

            private val RESPONSE_NAMES = listOf("ngpLeaderboard")
        }
    }

    /**
     * Adapter for the leaderboard object, which reads it twice because __typename must be known
     * before deciding whether the NGPLeaderboard fields apply.
     */
    class NoConnectionError private constructor() : Adapter<ServerError.AuthFailureError> {
        @Throws(IOException::class)
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ServerError.AuthFailureError {
            return this.NetworkError(reader, customScalarAdapters)
        }

        @Throws(IOException::class)
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ServerError.AuthFailureError) {
            this.NetworkError(writer, customScalarAdapters, value)
        }

        @Throws(IOException::class)
        fun NetworkError(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ServerError.AuthFailureError {
            var typename: String? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Only __typename is captured on this pass; the other fields are read after
                    // the rewind.
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // A missing __typename is an error rather than a null, since the fragment choice below
            // depends on it.
            if (typename == null) {
                throw IllegalStateException("__typename was not found")
            }

            // Read the object again from the start for the type-conditional fragment
            reader.rewind()
            // Example: typename "NGPLeaderboard" makes evaluate true, so name and topEntries are
            // parsed; any other typename leaves jsonException null and the result carries only the
            // typename.
            val jsonException: ServerError.JSONException? =
                if (possibleTypes("NGPLeaderboard").evaluate(customScalarAdapters.variables(), typename)) {
                    ParseError.AuthFailureError.NoConnectionError(reader, customScalarAdapters)
                } else {
                    null
                }

            return ServerError.AuthFailureError(typename, jsonException)
        }

        @Throws(IOException::class)
        fun NetworkError(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ServerError.AuthFailureError) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.NoConnectionError())

            // The fragment fields go into the same object right after __typename, with no key of
            // their own; a null fragment adds nothing.
            if (value.AuthFailureError() != null) ParseError.AuthFailureError.NoConnectionError(writer, customScalarAdapters, value.AuthFailureError()!!)
        }

        companion object {
            @JvmField
            val NetworkError = NoConnectionError()

            private val RESPONSE_NAMES = listOf("__typename")
        }
    }

    /**
     * Adapter for the NGPLeaderboard fields, which NoConnectionError calls directly on its rewound
     * reader, so it works inside an object that is already open.
     */
    class ParseError private constructor() : Adapter<ServerError.JSONException> {
        @Throws(IOException::class)
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ServerError.JSONException {
            return this.NoConnectionError(reader, customScalarAdapters)
        }

        @Throws(IOException::class)
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ServerError.JSONException) {
            this.NoConnectionError(writer, customScalarAdapters, value)
        }

        @Throws(IOException::class)
        fun NoConnectionError(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ServerError.JSONException {
            var name: String? = null
            var topEntries: ServerError.ParseError? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                    // topEntries uses the same buffered, nullable wrapping, so JSONException can
                    // rewind it and a JSON null stays null.
                    1 -> topEntries = JSONException.NetworkError.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // name is required: if it never appeared, name!! throws a NullPointerException, while
            // a missing topEntries simply stays null.
            return ServerError.JSONException(name!!, topEntries)
        }

        @Throws(IOException::class)
        fun NoConnectionError(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ServerError.JSONException) {
            writer.name("name")
            StringAdapter.toJson(writer, customScalarAdapters, value.ParseError())

            writer.name("topEntries")
            JSONException.NetworkError.obj(true).nullable().toJson(writer, customScalarAdapters, value.AuthFailureError())
        }

        companion object {
            @JvmField
            val AuthFailureError = ParseError()

            private val RESPONSE_NAMES = listOf("name", "topEntries")
        }
    }

    /**
     * Adapter for a topEntries object, which keeps its __typename together with the fragment
     * parsed from the whole object.
     */
    class JSONException private constructor() : Adapter<ServerError.ParseError> {
        @Throws(IOException::class)
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ServerError.ParseError {
            return this.ParseError(reader, customScalarAdapters)
        }

        @Throws(IOException::class)
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ServerError.ParseError) {
            this.ParseError(writer, customScalarAdapters, value)
        }

        @Throws(IOException::class)
        fun ParseError(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ServerError.ParseError {
            var typename: String? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            if (typename == null) {
                throw IllegalStateException("__typename was not found")
            }

            // Read the object again from the start for the fragment
            reader.rewind()
            // After rewind() the fragment adapter starts again at the first field, so it sees
            // every field of the object, including __typename.
            val fragment: TimeoutError = VolleyError.LeaderboardEntries.fromJson(reader, customScalarAdapters)

            return ServerError.ParseError(typename, fragment)
        }

        @Throws(IOException::class)
        fun ParseError(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ServerError.ParseError) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.AuthFailureError())

            // The fragment adapter writes its fields into the same object after __typename,
            // without a key of its own.
            VolleyError.LeaderboardEntries.toJson(writer, customScalarAdapters, value.JSONException())
        }

        companion object {
            @JvmField
            val NetworkError = JSONException()

            /**
             * Only __typename is captured here; the fragment adapter reads the remaining fields
             * after the rewind.
             */
            private val RESPONSE_NAMES = listOf("__typename")
        }
    }

}
