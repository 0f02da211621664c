package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledType
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.b.GameTextLocale
import com.netflix.nfgsdk.internal.graphql.data.e.EventSender
import com.netflix.nfgsdk.internal.graphql.data.e.send

/**
 * Forward page of one leaderboard. leaderboardName is required because the query declares it ID!,
 * while first and after are nullable because their query variables are optional.
 */
public data class Request(
    public val leaderboardName: String,
    public val first: Int?,
    public val after: String?,
) : Query<Request.Data> {

    public data class Data(
        public val ngpLeaderboard: NgpLeaderboard?,
    ) : Query.Data {
    }

    /**
     * onNGPLeaderboard is filled only when the returned type matches the "... on NGPLeaderboard"
     * condition; otherwise it is null and __typename shows what came back.
     */
    public data class NgpLeaderboard(
        public val __typename: String,
        public val onNGPLeaderboard: OnNGPLeaderboard?,
    ) {
    }

    public data class OnNGPLeaderboard(
        public val name: String,
        public val moreEntries: MoreEntries?,
    ) {
    }

    /**
     * leaderboardEntries holds the spread leaderboardEntries fragment: page info plus the edges of
     * entries with their players.
     */
    public data class MoreEntries(
        public val __typename: String,
        public val leaderboardEntries: com.netflix.nfgsdk.internal.graphql.data.fragment.TimeoutError,
    ) {
    }

    override fun document(): String =
            OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun id(): String = OPERATION_ID

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        send.ParseError(writer, customScalarAdapters, this)
    }

    /**
     * obj() wraps the adapter so that Data is read and written as a JSON object.
     */
    override fun adapter(): Adapter<Data> = (EventSender.NoConnectionError as Adapter<Data>).obj()

    override fun rootField(): CompiledField {
      return CompiledField.Builder(
        name = "data",
        type = GameTextLocale.NoConnectionError.JSONException() as CompiledType
      ).selections(com.netflix.nfgsdk.internal.graphql.data.a.`Request$ResourceLocationType`.ParseError())
      .build()
    }

    /**
     * Prints the query's name rather than the class name; a null first or after shows as "null".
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
         * Variables here must match the fields of this class: leaderboardName, first and after.
         */
        public val OPERATION_DOCUMENT: String =
                "query LeaderboardMoreEntriesForward(\$leaderboardName: ID!, \$first: Int, \$after: String) { ngpLeaderboard(leaderboardName: \$leaderboardName) { __typename ... on NGPLeaderboard { name moreEntries(first: \$first, after: \$after) { __typename ...leaderboardEntries } } } }  fragment pageInfo on PageInfo { hasNextPage hasPreviousPage startCursor endCursor }  fragment publicUser on NGPPlayer { id publicIdentity { __typename handle { fullHandle } } }  fragment leaderboardEntry on NGPLeaderboard_Entry { position rank statValue player { __typename ...publicUser } }  fragment leaderboardEntries on NGPLeaderboard_EntriesConnection { pageInfo { __typename ...pageInfo } edges { node { __typename ...leaderboardEntry } } }"
        public val OPERATION_NAME: String = "LeaderboardMoreEntriesForward"
    }
}
