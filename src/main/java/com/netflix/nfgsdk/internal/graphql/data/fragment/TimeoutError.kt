/*
 * Holds a parsed fragment result as immutable values: a page-info object and an ordered list of
 * edges, each edge wrapping one node. The node and the page info each keep their __typename beside
 * an object of another type read from the same JSON object. The adapters in VolleyError build and
 * write this tree. Every class compares and hashes by value, so two trees parsed from equal JSON
 * are equal.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

/**
 * Both fields are non-null. The parser throws a NullPointerException through !! rather than build
 * this when pageInfo or edges is missing.
 */
class TimeoutError(
    val pageInfo: PageInfo,
    val edges: List<ParseError>,
) : Fragment.Data {
    fun JSONException() = edges
    fun NetworkError() = pageInfo
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TimeoutError) return false
        if (pageInfo != other.pageInfo) return false
        if (edges != other.edges) return false

        return true
    }

    override fun hashCode(): Int {
        var result = pageInfo.hashCode()
        // Combines the two field hashes with the usual 31 multiplier, matching equals. List
        // hashing and equality follow element order, so the same edges in another order give a
        // different, unequal value.
        result = 31 * result + edges.hashCode()
        return result
    }

    override fun toString(): String =
        "LeaderboardEntries(pageInfo=$pageInfo, edges=$edges)"

    class ParseError(
        val node: Node,
    ) {
        fun NetworkError() = node
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ParseError) return false
            if (node != other.node) return false

            return true
        }

        /**
         * Delegates to the node, so an edge hashes exactly like the node it wraps.
         */
        override fun hashCode(): Int = node.hashCode()
        override fun toString(): String = "Edge(node=$node)"
    }

    class Node(
        val __typename: String,
        val leaderboardEntry: send,
    ) {
        fun NoConnectionError() = __typename
        fun AuthFailureError() = leaderboardEntry
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Node) return false
            if (__typename != other.__typename) return false
            if (leaderboardEntry != other.leaderboardEntry) return false

            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + leaderboardEntry.hashCode()
            return result
        }

        override fun toString(): String =
            "Node(__typename=$__typename, leaderboardEntry=$leaderboardEntry)"
    }

    class PageInfo(
        val __typename: String,
        val pageInfo: eventAdded,
    ) {
        fun JSONException() = pageInfo
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PageInfo) return false
            if (__typename != other.__typename) return false
            if (pageInfo != other.pageInfo) return false

            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + pageInfo.hashCode()
            return result
        }

        override fun toString(): String =
            "PageInfo(__typename=$__typename, pageInfo=$pageInfo)"
    }
}
