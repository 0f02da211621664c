/*
 * Defines two Apollo GraphQL leaderboard page queries: the outer class fetches more entries
 * forward with first and after, and the nested ResourceLocationType fetches them backward with
 * last and before, both keyed by the same leaderboardName. Each query gives Apollo its fixed
 * document text, operation name and id from its companion, writes its variables through an
 * imported object, and supplies an adapter that reads the response into its own chain of nested
 * data classes. Those chains mirror the query text: a nullable ngpLeaderboard, a type-conditioned
 * NGPLeaderboard part with name and moreEntries, and a leaderboardEntries fragment held by the
 * innermost class.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledType
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.a.values
import com.netflix.nfgsdk.internal.graphql.data.b.GameTextLocale
import com.netflix.nfgsdk.internal.graphql.data.e.EventSender
import com.netflix.nfgsdk.internal.graphql.data.e.TimeoutError
import com.netflix.nfgsdk.internal.graphql.data.e.send
import com.netflix.nfgsdk.internal.graphql.data.e.sendPriority

/**
 * first and after fill the optional $first: Int and $after: String variables, so either may be
 * null, while leaderboardName fills the required $leaderboardName: ID!.
 */
public data class Request(
    public val leaderboardName: String,
    public val first: Int?,
    public val after: String?,
) : Query<Request.NetworkError> {

    public data class NetworkError(
        public val ngpLeaderboard: NoConnectionError?,
    ) : Query.Data {
        /**
         * Returns the same value as the ngpLeaderboard property; the other one-line functions in
         * these data classes likewise return one of their own properties under a different name.
         */
        fun JSONException() = ngpLeaderboard
    }

    /**
     * __typename holds the GraphQL type the server reported, and onNGPLeaderboard is set only when
     * the ... on NGPLeaderboard condition matches, so it can be null even when ngpLeaderboard is
     * present.
     */
    public data class NoConnectionError(
        public val __typename: String,
        public val onNGPLeaderboard: JSONException?,
    ) {
        fun AuthFailureError() = __typename
        fun NetworkError() = onNGPLeaderboard
    }

    public data class JSONException(
        public val name: String,
        public val moreEntries: AuthFailureError?,
    ) {
        fun AuthFailureError() = name
        fun JSONException() = moreEntries
    }

    /**
     * The innermost level: leaderboardEntries is non-null and carries the pageInfo and edges
     * chosen by the leaderboardEntries fragment, typed as the imported fragment class.
     */
    public data class AuthFailureError(
        public val __typename: String,
        public val leaderboardEntries: com.netflix.nfgsdk.internal.graphql.data.fragment.TimeoutError,
    ) {
        fun JSONException() = __typename
        fun NoConnectionError() = leaderboardEntries
    }

    override fun document(): String =
            OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun id(): String = OPERATION_ID

    /**
     * Passes this query to the imported send object, which writes leaderboardName, first and after
     * into the JSON variables.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        send.toJson(writer, customScalarAdapters, this)
    }

    /**
     * obj() wraps the adapter so that NetworkError is read and written as a JSON object.
     */
    override fun adapter(): Adapter<NetworkError> = EventSender.DataAdapter.obj()

    /**
     * The root field is named data, and its type comes from casting the GameTextLocale value,
     * which throws ClassCastException if that value is not a CompiledType; the selection set comes
     * from the imported ParseError() call.
     */
    override fun rootField(): CompiledField {
      return CompiledField.Builder(
        name = "data",
        type = GameTextLocale.NoConnectionError.JSONException() as CompiledType
      ).selections(com.netflix.nfgsdk.internal.graphql.data.a.Request.ResourceLocationType.ParseError())
      .build()
    }

    /**
     * Prints the operation-based name rather than the Kotlin class name, and nulls appear as text:
     * Request("weekly", null, null) gives
     * LeaderboardMoreEntriesForwardQuery(leaderboardName=weekly, first=null, after=null).
     */
    override fun toString(): String =
            "LeaderboardMoreEntriesForwardQuery(leaderboardName=" + leaderboardName + ", first=" + first +
                    ", after=" + after + ")"

    /**
     * Operation id, compact query text and operation name.
     */
    public companion object {
        public val OPERATION_ID: String = "2ca1430e06805d437af895cac5cede54e8de288d9e8971645afec7dc5f7c5281"
        /**
         * The four fragments after the query are part of the same string, and the nested data
         * classes and adapter expect exactly the fields selected here, so any change to the text
         * must keep them matching.
         */
        public val OPERATION_DOCUMENT: String =
                "query LeaderboardMoreEntriesForward(\$leaderboardName: ID!, \$first: Int, \$after: String) { ngpLeaderboard(leaderboardName: \$leaderboardName) { __typename ... on NGPLeaderboard { name moreEntries(first: \$first, after: \$after) { __typename ...leaderboardEntries } } } }  fragment pageInfo on PageInfo { hasNextPage hasPreviousPage startCursor endCursor }  fragment publicUser on NGPPlayer { id publicIdentity { __typename handle { fullHandle } } }  fragment leaderboardEntry on NGPLeaderboard_Entry { position rank statValue player { __typename ...publicUser } }  fragment leaderboardEntries on NGPLeaderboard_EntriesConnection { pageInfo { __typename ...pageInfo } edges { node { __typename ...leaderboardEntry } } }"
        public val OPERATION_NAME: String = "LeaderboardMoreEntriesForward"
    }

    /**
     * The backward version, nested inside the forward query: it uses the same leaderboardName, but
     * last and before fill the optional $last and $before variables. It has its own result
     * classes, adapter, variable writer and companion constants.
     */
    public data class ResourceLocationType(
        public val leaderboardName: String,
        public val last: Int?,
        public val before: String?,
    ) : Query<ResourceLocationType.ParseError> {

        /**
         * This result chain has the same shape as the forward one. ParseError wraps a nullable
         * ngpLeaderboard, NetworkError adds __typename and the type-conditioned part,
         * AuthFailureError has name and moreEntries, and NoConnectionError holds the fragment.
         */
        public data class ParseError(
            public val ngpLeaderboard: NetworkError?,
        ) : Query.Data {
            fun AuthFailureError() = ngpLeaderboard
        }

        public data class NetworkError(
            public val __typename: String,
            public val onNGPLeaderboard: AuthFailureError?,
        ) {
            fun NoConnectionError() = __typename
            fun ParseError() = onNGPLeaderboard
        }

        public data class AuthFailureError(
            public val name: String,
            public val moreEntries: NoConnectionError?,
        ) {
            fun AuthFailureError() = name
            fun JSONException() = moreEntries
        }

        public data class NoConnectionError(
            public val __typename: String,
            public val leaderboardEntries: com.netflix.nfgsdk.internal.graphql.data.fragment.TimeoutError,
        ) {
            fun NoConnectionError() = __typename
            fun AuthFailureError() = leaderboardEntries
        }

        override fun document(): String =
                OPERATION_DOCUMENT

        override fun name(): String = OPERATION_NAME

        override fun id(): String = OPERATION_ID

        /**
         * Uses sendPriority rather than the forward query's send, so last and before are written
         * in place of first and after.
         */
        override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
            sendPriority.toJson(writer, customScalarAdapters, this)
        }

        /**
         * Reads through a different imported adapter from the forward query, so a change to these
         * result classes needs the matching change in that adapter.
         */
        override fun adapter(): Adapter<ParseError> = TimeoutError.ParseErrorAdapter.obj()

        /**
         * Differs from the forward rootField only in where its selections come from,
         * values.ParseError(); the root name and type are the same.
         */
        override fun rootField(): CompiledField {
          return CompiledField.Builder(
            name = "data",
            type = GameTextLocale.NoConnectionError.JSONException() as CompiledType
          ).selections(values.ParseError())
          .build()
        }

        /**
         * As with the forward toString, nulls print as text: last=5 with no cursor ends in last=5,
         * before=null).
         */
        override fun toString(): String =
                "LeaderboardMoreEntriesBackwardQuery(leaderboardName=" + leaderboardName + ", last=" + last +
                        ", before=" + before + ")"

        /**
         * Operation id, compact query text and operation name.
         */
        public companion object {
            public val OPERATION_ID: String = "81aa98fbcea810b200f7b4ef5be8550b2a16eece1f1f0cdec510c11b4f674dfb"
            public val OPERATION_DOCUMENT: String =
                    "query LeaderboardMoreEntriesBackward(\$leaderboardName: ID!, \$last: Int, \$before: String) { ngpLeaderboard(leaderboardName: \$leaderboardName) { __typename ... on NGPLeaderboard { name moreEntries(last: \$last, before: \$before) { __typename ...leaderboardEntries } } } }  fragment pageInfo on PageInfo { hasNextPage hasPreviousPage startCursor endCursor }  fragment publicUser on NGPPlayer { id publicIdentity { __typename handle { fullHandle } } }  fragment leaderboardEntry on NGPLeaderboard_Entry { position rank statValue player { __typename ...publicUser } }  fragment leaderboardEntries on NGPLeaderboard_EntriesConnection { pageInfo { __typename ...pageInfo } edges { node { __typename ...leaderboardEntry } } }"
            public val OPERATION_NAME: String = "LeaderboardMoreEntriesBackward"
        }
    }
}
