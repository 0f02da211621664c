/*
 * Describes the LeaderboardPlayerCenteredEntries GraphQL query to the Apollo runtime. It holds a
 * leaderboard name and an entry cap as variables and returns the query text. Variable writing,
 * response parsing and the compiled root selection are handed to external adapters and selection
 * objects. A parsed response is a chain of nested value classes, each level nullable: ParseError,
 * then NetworkError, then AuthFailureError, then NoConnectionError, which ends in the
 * leaderboardEntries fragment data. Every class compares and hashes by its fields.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.b.GameTextLocale
import java.io.IOException

/**
 * These are the two variables; they fill $leaderboardName and $maxEntries in document() and are
 * the only state that equals, hashCode and toString read.
 */
class valueOf(
  val leaderboardName: String,
  val maxEntries: Int
) : Query<valueOf.ParseError> {
  override fun id(): String =
      "59a8d27de73b62243ee00b325c96174e2b603eb4168dba1b35bdd906c6703d1a"

  /**
   * The operation is followed by its four named fragments in one string; the classes below mirror
   * its nesting, so a field added or removed here also has to change in them, in rootField() and
   * in the adapter from adapter().
   */
  override fun document(): String =
      "query LeaderboardPlayerCenteredEntries(${'$'}leaderboardName: ID!, ${'$'}maxEntries: Int!) { ngpLeaderboard(leaderboardName: ${'$'}leaderboardName) { __typename ... on NGPLeaderboard { name playerCentricEntries(maxEntries: ${'$'}maxEntries) { __typename ...leaderboardEntries } } } }  fragment pageInfo on PageInfo { hasNextPage hasPreviousPage startCursor endCursor }  fragment publicUser on NGPPlayer { id publicIdentity { __typename handle { fullHandle } } }  fragment leaderboardEntry on NGPLeaderboard_Entry { position rank statValue player { __typename ...publicUser } }  fragment leaderboardEntries on NGPLeaderboard_EntriesConnection { pageInfo { __typename ...pageInfo } edges { node { __typename ...leaderboardEntry } } }"

  override fun name(): String = "LeaderboardPlayerCenteredEntries"

  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Variable writing is delegated to eventAdded.toJson, which is passed this query; an
    // IOException from the writer goes to the caller.
    com.netflix.nfgsdk.internal.graphql.data.e.eventAdded.toJson(writer, customScalarAdapters, this)
  }

  /**
   * Parses the response data object into ParseError; obj() wraps the Logger.AuthFailureError
   * adapter so that it reads a JSON object.
   */
  override fun adapter(): Adapter<ParseError> =
      com.netflix.nfgsdk.internal.graphql.data.e.Logger.AuthFailureError.obj()

  override fun rootField(): CompiledField {
    // Builds the compiled root field named data, typed by
    // GameTextLocale.NoConnectionError.JSONException() and given the child selections from
    // ServerError.NetworkError(); Apollo uses this form to normalize and cache the response.
    val builder = CompiledField.Builder("data", GameTextLocale.NoConnectionError.JSONException()
        ).selections(com.netflix.nfgsdk.internal.graphql.data.a.ServerError.NetworkError())
    return builder.build()
  }

  override fun equals(other: Any?): Boolean {
    if(this === other) return true
    if(other !is valueOf) return false

    if(leaderboardName != other.leaderboardName) return false
    if(maxEntries != other.maxEntries) return false
    return true
  }

  override fun hashCode(): Int {
    // For leaderboardName "a" (hash 97) and maxEntries 10 the result is 97 * 31 + 10 = 3017.
    var result = leaderboardName.hashCode()
    result = 31 * result + maxEntries.hashCode()
    return result
  }

  override fun toString(): String =
      "LeaderboardPlayerCenteredEntriesQuery(leaderboardName=$leaderboardName, maxEntries=$maxEntries)"

  /**
   * This is the root data of the response; ngpLeaderboard is null when the server sends null for
   * that field.
   */
  class ParseError(
    ngpLeaderboard: NetworkError?
  ): Query.Data {
    /**
     * This extra accessor just returns the property, and the odd-named functions in each class
     * below work the same way.
     */
    fun ParseError() = ngpLeaderboard
    val ngpLeaderboard: NetworkError?

    init {
      this.ngpLeaderboard = ngpLeaderboard
    }

    override fun hashCode(): Int = ngpLeaderboard?.hashCode() ?: 0

    override fun equals(other: Any?): Boolean {
      if(this === other) return true
      if(other !is ParseError) return false

      if(ngpLeaderboard != other.ngpLeaderboard) return false
      return true
    }

    override fun toString(): String = "Data(ngpLeaderboard=$ngpLeaderboard)"
  }

  /**
   * __typename is always set; onNGPLeaderboard is filled only when that type is NGPLeaderboard,
   * per the inline fragment in document(), and otherwise stays null.
   */
  class NetworkError(
    __typename: String,
    onNGPLeaderboard: AuthFailureError?
  ) {
    fun AuthFailureError() = __typename
    fun ParseError() = onNGPLeaderboard
    val __typename: String

    val onNGPLeaderboard: AuthFailureError?

    init {
      this.__typename = __typename
      this.onNGPLeaderboard = onNGPLeaderboard
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      // A null onNGPLeaderboard adds 0, so the hash is then 31 times the __typename hash.
      result = 31 * result + (onNGPLeaderboard?.hashCode() ?: 0)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if(this === other) return true
      if(other !is NetworkError) return false

      if(__typename != other.__typename) return false
      if(onNGPLeaderboard != other.onNGPLeaderboard) return false
      return true
    }

    override fun toString(): String = "NgpLeaderboard(__typename=$__typename, onNGPLeaderboard=$onNGPLeaderboard)"
  }

  /**
   * Holds the fields of the NGPLeaderboard branch: the leaderboard name and the nullable
   * player-centric entries, which are fetched with maxEntries.
   */
  class AuthFailureError(
    name: String,
    playerCentricEntries: NoConnectionError?
  ) {
    fun NetworkError() = name
    fun AuthFailureError() = playerCentricEntries
    val name: String

    val playerCentricEntries: NoConnectionError?

    init {
      this.name = name
      this.playerCentricEntries = playerCentricEntries
    }

    override fun hashCode(): Int {
      var result = name.hashCode()
      result = 31 * result + (playerCentricEntries?.hashCode() ?: 0)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if(this === other) return true
      if(other !is AuthFailureError) return false

      if(name != other.name) return false
      if(playerCentricEntries != other.playerCentricEntries) return false
      return true
    }

    override fun toString(): String = "OnNGPLeaderboard(name=$name, playerCentricEntries=$playerCentricEntries)"
  }

  /**
   * leaderboardEntries holds the leaderboardEntries fragment (pageInfo and edge nodes) as the
   * fragment.TimeoutError type, and it may be null.
   */
  class NoConnectionError(
    __typename: String,
    leaderboardEntries: com.netflix.nfgsdk.internal.graphql.data.fragment.TimeoutError?
  ) {
    fun AuthFailureError() = __typename
    fun ParseError() = leaderboardEntries
    val __typename: String

    val leaderboardEntries: com.netflix.nfgsdk.internal.graphql.data.fragment.TimeoutError?

    init {
      this.__typename = __typename
      this.leaderboardEntries = leaderboardEntries
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (leaderboardEntries?.hashCode() ?: 0)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if(this === other) return true
      if(other !is NoConnectionError) return false

      if(__typename != other.__typename) return false
      if(leaderboardEntries != other.leaderboardEntries) return false
      return true
    }

    /**
     * The labels use the GraphQL field names, not the Kotlin class names.
     */
    override fun toString(): String = "PlayerCentricEntries(__typename=$__typename, leaderboardEntries=$leaderboardEntries)"
  }

  companion object
}
