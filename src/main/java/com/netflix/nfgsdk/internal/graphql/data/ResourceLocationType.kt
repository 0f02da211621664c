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
import com.netflix.nfgsdk.internal.graphql.data.e.TimeoutError
import com.netflix.nfgsdk.internal.graphql.data.e.sendPriority

/**
 * Backward page of one leaderboard, the mirror of Request. It uses last and before in place of
 * first and after; both are nullable because the query declares them optional.
 */
public data class ResourceLocationType(
    public val leaderboardName: String,
    public val last: Int?,
    public val before: String?,
) : Query<ResourceLocationType.Data> {

    public data class Data(
        public val ngpLeaderboard: NgpLeaderboard?,
    ) : Query.Data {
    }

    public data class NgpLeaderboard(
        public val __typename: String,
        public val onNGPLeaderboard: OnNGPLeaderboard?,
    ) {
    }

    /**
     * name is always present when this branch is filled; moreEntries may still be null.
     */
    public data class OnNGPLeaderboard(
        public val name: String,
        public val moreEntries: MoreEntries?,
    ) {
    }

    /**
     * Same fragment type as in Request, since both queries spread leaderboardEntries, so one page
     * model serves either direction.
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
        sendPriority.NoConnectionError(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> = (TimeoutError.AuthFailureError as Adapter<Data>).obj()

    override fun rootField(): CompiledField {
      return CompiledField.Builder(
        name = "data",
        type = GameTextLocale.NoConnectionError.JSONException() as CompiledType
      ).selections(values.ParseError())
      .build()
    }

    /**
     * Shows the query's name; a null last or before prints as "null".
     */
    override fun toString(): String =
            "LeaderboardMoreEntriesBackwardQuery(leaderboardName=" + leaderboardName + ", last=" + last +
                    ", before=" + before + ")"

    /**
     * Operation id, compact query text and operation name.
     */
    public companion object {
        public val OPERATION_ID: String = "81aa98fbcea810b200f7b4ef5be8550b2a16eece1f1f0cdec510c11b4f674dfb"
        /**
         * moreEntries takes last and before here, so changing the variable names means changing
         * this class's fields to match.
         */
        public val OPERATION_DOCUMENT: String =
                "query LeaderboardMoreEntriesBackward(\$leaderboardName: ID!, \$last: Int, \$before: String) { ngpLeaderboard(leaderboardName: \$leaderboardName) { __typename ... on NGPLeaderboard { name moreEntries(last: \$last, before: \$before) { __typename ...leaderboardEntries } } } }  fragment pageInfo on PageInfo { hasNextPage hasPreviousPage startCursor endCursor }  fragment publicUser on NGPPlayer { id publicIdentity { __typename handle { fullHandle } } }  fragment leaderboardEntry on NGPLeaderboard_Entry { position rank statValue player { __typename ...publicUser } }  fragment leaderboardEntries on NGPLeaderboard_EntriesConnection { pageInfo { __typename ...pageInfo } edges { node { __typename ...leaderboardEntry } } }"
        public val OPERATION_NAME: String = "LeaderboardMoreEntriesBackward"
    }
}
