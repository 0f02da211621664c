/*
 * Converts between JSON and the TimeoutError tree through Apollo Adapter objects, one per class.
 * Reading starts at LeaderboardEntries, which hands pageInfo to PageInfo and each element of edges
 * to Edge; Edge in turn hands node to Node. Node and PageInfo read __typename, then rewind and
 * parse the same object again with another adapter. For that reason they are called through
 * obj(true), which buffers the object so it can be re-read. Writing follows the same path,
 * emitting each field name before delegating its value.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

class VolleyError {
    object LeaderboardEntries : Adapter<com.netflix.nfgsdk.internal.graphql.data.fragment.TimeoutError> {
        /**
         * The position of each name here is the number selectName returns, and the when branches
         * in parse match on it.
         */
        private val RESPONSE_NAMES = listOf("pageInfo", "edges")
        override fun fromJson(
            reader: JsonReader,
            adapters: CustomScalarAdapters,
        ): com.netflix.nfgsdk.internal.graphql.data.fragment.TimeoutError = parse(reader, adapters)

        fun parse(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): com.netflix.nfgsdk.internal.graphql.data.fragment.TimeoutError {
            var pageInfo: com.netflix.nfgsdk.internal.graphql.data.fragment.TimeoutError.PageInfo? = null
            var edges: List<com.netflix.nfgsdk.internal.graphql.data.fragment.TimeoutError.ParseError>? = null

            // Loops until selectName yields anything other than 0 or 1, which ends the object. A
            // key seen twice keeps its last value.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // pageInfo uses the buffered wrapper because PageInfo.parse rewinds its
                    // reader.
                    0 -> pageInfo = PageInfo.obj(true).fromJson(reader, customScalarAdapters)
                    // Each array element goes through Edge inside its own object wrapper and keeps
                    // its JSON order, so an array of two node objects gives two ParseError values
                    // in that order.
                    1 -> edges = Edge.obj().list().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // A missing pageInfo or edges key leaves its variable null, and !! then throws a
            // NullPointerException instead of returning a partial value.
            return com.netflix.nfgsdk.internal.graphql.data.fragment.TimeoutError(
                pageInfo = pageInfo!!,
                edges = edges!!,
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.netflix.nfgsdk.internal.graphql.data.fragment.TimeoutError,
        ) = write(writer, customScalarAdapters, value)

        fun write(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.netflix.nfgsdk.internal.graphql.data.fragment.TimeoutError,
        ) {
            // Field names are written in the same order the reader accepts them. The enclosing
            // object's begin and end come from the wrapper that calls this method, such as obj(),
            // not from here.
            writer.name("pageInfo")
            PageInfo.obj(true).toJson(writer, customScalarAdapters, value.pageInfo)

            writer.name("edges")
            Edge.obj().list().toJson(writer, customScalarAdapters, value.edges)
        }
    }

    object Edge : Adapter<com.netflix.nfgsdk.internal.graphql.data.fragment.TimeoutError.ParseError> {
        private val RESPONSE_NAMES = listOf("node")
        override fun fromJson(
            reader: JsonReader,
            adapters: CustomScalarAdapters,
        ): com.netflix.nfgsdk.internal.graphql.data.fragment.TimeoutError.ParseError = parse(reader, adapters)

        fun parse(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): com.netflix.nfgsdk.internal.graphql.data.fragment.TimeoutError.ParseError {
            var node: com.netflix.nfgsdk.internal.graphql.data.fragment.TimeoutError.Node? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // The buffered obj(true) is needed here because Node.parse calls rewind on the
                    // reader it receives.
                    0 -> node = Node.obj(true).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return com.netflix.nfgsdk.internal.graphql.data.fragment.TimeoutError.ParseError(
                node = node!!,
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.netflix.nfgsdk.internal.graphql.data.fragment.TimeoutError.ParseError,
        ) = write(writer, customScalarAdapters, value)

        fun write(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.netflix.nfgsdk.internal.graphql.data.fragment.TimeoutError.ParseError,
        ) {
            writer.name("node")
            Node.obj(true).toJson(writer, customScalarAdapters, value.node)
        }
    }

    object Node : Adapter<com.netflix.nfgsdk.internal.graphql.data.fragment.TimeoutError.Node> {
        private val RESPONSE_NAMES = listOf("__typename")
        override fun fromJson(
            reader: JsonReader,
            adapters: CustomScalarAdapters,
        ): com.netflix.nfgsdk.internal.graphql.data.fragment.TimeoutError.Node = parse(reader, adapters)

        fun parse(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): com.netflix.nfgsdk.internal.graphql.data.fragment.TimeoutError.Node {
            var __typename: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Fails with IllegalStateException when the object has no __typename key, before the
            // second pass runs.
            check(__typename != null) { "__typename was not found" }

            // Read the same object again for the fragment's own fields
            reader.rewind()
            // After the rewind, LeaderboardEntryAdapters.LeaderboardEntryAdapter reads the same
            // object again from its start, and its result becomes leaderboardEntry.
            val leaderboardEntry = LeaderboardEntryAdapters.LeaderboardEntryAdapter.fromJson(reader, customScalarAdapters)

            return com.netflix.nfgsdk.internal.graphql.data.fragment.TimeoutError.Node(
                __typename = __typename,
                leaderboardEntry = leaderboardEntry,
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.netflix.nfgsdk.internal.graphql.data.fragment.TimeoutError.Node,
        ) = write(writer, customScalarAdapters, value)

        fun write(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.netflix.nfgsdk.internal.graphql.data.fragment.TimeoutError.Node,
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            // No name is written before this call, so whatever the adapter emits lands as extra
            // fields of the same node object. This mirrors how parse read both values from one
            // object.
            LeaderboardEntryAdapters.LeaderboardEntryAdapter.toJson(writer, customScalarAdapters, value.leaderboardEntry)
        }
    }

    object PageInfo : Adapter<com.netflix.nfgsdk.internal.graphql.data.fragment.TimeoutError.PageInfo> {
        private val RESPONSE_NAMES = listOf("__typename")
        override fun fromJson(
            reader: JsonReader,
            adapters: CustomScalarAdapters,
        ): com.netflix.nfgsdk.internal.graphql.data.fragment.TimeoutError.PageInfo = parse(reader, adapters)

        fun parse(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): com.netflix.nfgsdk.internal.graphql.data.fragment.TimeoutError.PageInfo {
            var __typename: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // As in Node, a missing __typename stops parsing with IllegalStateException.
            check(__typename != null) { "__typename was not found" }

            // Read the same object again for the fragment's own fields
            reader.rewind()
            // The rewound reader is parsed a second time by reinitForVppa.EventAddedAdapter to
            // fill the pageInfo field of PageInfo.
            val pageInfo = reinitForVppa.EventAddedAdapter.fromJson(reader, customScalarAdapters)

            return com.netflix.nfgsdk.internal.graphql.data.fragment.TimeoutError.PageInfo(
                __typename = __typename,
                pageInfo = pageInfo,
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.netflix.nfgsdk.internal.graphql.data.fragment.TimeoutError.PageInfo,
        ) = write(writer, customScalarAdapters, value)

        fun write(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.netflix.nfgsdk.internal.graphql.data.fragment.TimeoutError.PageInfo,
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            // Written without a preceding name, so its fields merge into the page-info object
            // after __typename.
            reinitForVppa.EventAddedAdapter.toJson(writer, customScalarAdapters, value.pageInfo)
        }
    }
}
