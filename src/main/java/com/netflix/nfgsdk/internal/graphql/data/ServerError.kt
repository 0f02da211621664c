/*
 * ServerError is an Apollo Query that fetches the top entries of one named leaderboard, capped at
 * maxEntries. serializeVariables hands the query's two values to ExtLogger.toJson, and adapter()
 * turns the response's data object into NoConnectionError. rootField, document, id and name
 * describe the operation to the Apollo runtime. The result nests four levels deep:
 * NoConnectionError holds an optional AuthFailureError for ngpLeaderboard, which holds a
 * JSONException only for the NGPLeaderboard branch, which in turn holds a ParseError carrying the
 * leaderboardEntries fragment.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.a.Request
import com.netflix.nfgsdk.internal.graphql.data.b.GameTextLocale
import com.netflix.nfgsdk.internal.graphql.data.e.ExtLogger
import com.netflix.nfgsdk.internal.graphql.data.e.canSendEvent

/**
 * leaderboardName fills $leaderboardName (ID!) and maxEntries fills $maxEntries (Int!), which the
 * document passes to topEntries(first:). Both are non-null here to match the ! in the document.
 */
class ServerError(val leaderboardName: String, val maxEntries: Int) : Query<ServerError.NoConnectionError> {
  // Variables are written by the generated variables adapter.
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    ExtLogger.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the adapter so that it reads a whole JSON object into NoConnectionError.
   */
  override fun adapter(): Adapter<NoConnectionError> = canSendEvent.AuthFailureError.NetworkError.obj()

  /**
   * Gives Apollo the field tree of the response root; the selections come from
   * Request.NetworkError() and must describe the same fields as document().
   */
  override fun rootField(): CompiledField =
      CompiledField.Builder(name = "data", type = GameTextLocale.NoConnectionError.JSONException())
          .selections(selections = Request.NetworkError())
          .build()

  /**
   * The query spreads leaderboardEntries, which in turn uses leaderboardEntry, publicUser and
   * pageInfo, so all four fragment definitions have to stay in this string or the server rejects
   * the document.
   */
  override fun document(): String =
      "query LeaderboardTopEntries(\$leaderboardName: ID!, \$maxEntries: Int!) { ngpLeaderboard(leaderboardName: \$leaderboardName) { __typename ... on NGPLeaderboard { name topEntries(first: \$maxEntries) { __typename ...leaderboardEntries } } } }  fragment pageInfo on PageInfo { hasNextPage hasPreviousPage startCursor endCursor }  fragment publicUser on NGPPlayer { id publicIdentity { __typename handle { fullHandle } } }  fragment leaderboardEntry on NGPLeaderboard_Entry { position rank statValue player { __typename ...publicUser } }  fragment leaderboardEntries on NGPLeaderboard_EntriesConnection { pageInfo { __typename ...pageInfo } edges { node { __typename ...leaderboardEntry } } }"

  /**
   * Apollo can send this id in place of the document text when persisted queries are used, so it
   * belongs to this exact document string.
   */
  override fun id(): String = "7bf5b4e8bd8bc2bf4ab8147c332aaabb5bf18bf16bf69e92c4568b87c9943533"

  override fun name(): String = "LeaderboardTopEntries"

  /**
   * Two queries are equal only when both variables match, so the same leaderboard with a different
   * limit counts as a different request.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false

    other as ServerError

    if (leaderboardName != other.leaderboardName) return false
    if (maxEntries != other.maxEntries) return false

    return true
  }

  override fun hashCode(): Int {
    // With a name hash h and maxEntries 10, the result is 31*h + 10, because Int.hashCode() is the
    // value itself; the multiplication wraps on overflow.
    var result = leaderboardName.hashCode()
    result = 31 * result + maxEntries.hashCode()
    return result
  }

  override fun toString(): String {
    return "LeaderboardTopEntriesQuery(leaderboardName=$leaderboardName, maxEntries=$maxEntries)"
  }

  /**
   * ngpLeaderboard is null when the server returns no leaderboard for the name, and hashCode then
   * falls back to 0.
   */
  class NoConnectionError(val ngpLeaderboard: AuthFailureError?) : Query.Data {
    fun AuthFailureError() = ngpLeaderboard
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class != other::class) return false

      other as NoConnectionError

      if (ngpLeaderboard != other.ngpLeaderboard) return false

      return true
    }

    override fun hashCode(): Int {
      return ngpLeaderboard?.hashCode() ?: 0
    }

    override fun toString(): String {
      return "Data(ngpLeaderboard=$ngpLeaderboard)"
    }
  }

  /**
   * __typename reports the concrete type returned, and onNGPLeaderboard is only filled when that
   * type matches the ... on NGPLeaderboard branch of the document.
   */
  class AuthFailureError(val __typename: String, val onNGPLeaderboard: JSONException?) {
    fun NoConnectionError() = __typename
    fun AuthFailureError() = onNGPLeaderboard
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class != other::class) return false

      other as AuthFailureError

      if (__typename != other.__typename) return false
      if (onNGPLeaderboard != other.onNGPLeaderboard) return false

      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (onNGPLeaderboard?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String {
      return "NgpLeaderboard(__typename=$__typename, onNGPLeaderboard=$onNGPLeaderboard)"
    }
  }

  /**
   * topEntries is nullable, so a leaderboard can come back with its name but without entries.
   */
  class JSONException(val name: String, val topEntries: ParseError?) {
    fun ParseError() = name
    fun AuthFailureError() = topEntries
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class != other::class) return false

      other as JSONException

      if (name != other.name) return false
      if (topEntries != other.topEntries) return false

      return true
    }

    override fun hashCode(): Int {
      var result = name.hashCode()
      result = 31 * result + (topEntries?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String {
      return "OnNGPLeaderboard(name=$name, topEntries=$topEntries)"
    }
  }

  /**
   * leaderboardEntries is non-null, which is why hashCode combines it without a null fallback.
   */
  class ParseError(
      val __typename: String,
      val leaderboardEntries: com.netflix.nfgsdk.internal.graphql.data.fragment.TimeoutError,
  ) {
    fun AuthFailureError() = __typename
    fun JSONException() = leaderboardEntries
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class != other::class) return false

      other as ParseError

      if (__typename != other.__typename) return false
      if (leaderboardEntries != other.leaderboardEntries) return false

      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + leaderboardEntries.hashCode()
      return result
    }

    override fun toString(): String {
      return "TopEntries(__typename=$__typename, leaderboardEntries=$leaderboardEntries)"
    }
  }

  /**
   * This empty companion gives a target for extension members declared on ServerError.Companion.
   */
  companion object
}
